// Stand-in for Forge's LazyOptional: a value built on first use, or empty.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null || value != null;
    }

    private T resolve() {
        if (value == null && supplier != null) {
            // A supplier that gives null leaves this optional empty, and orElseThrow throws the
            // caller's exception; Forge throws IllegalStateException instead.
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X {
        T resolved = resolve();
        if (resolved == null) {
            throw exception.get();
        }
        return resolved;
    }
}
