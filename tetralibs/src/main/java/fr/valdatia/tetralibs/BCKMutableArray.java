/*
 * Base for the growable primitive wrappers; each supplies resize and size.
 */
package fr.valdatia.tetralibs;

abstract class BCKMutableArray<T> {
    protected abstract void resize(int newSize);
    public abstract int size();
}
