/*
 * Groups four growable wrappers around a primitive array of int, double, float or boolean, each
 * built the same way. Reads past the end throw, while writes past the end first grow the array
 * just enough to fit the index, so the size only ever increases.
 */
package fr.valdatia.tetralibs;

public class BCKMutable {
    
    public static class IntArray extends BCKMutableArray<int[]> {
        /**
         * Replaced by a new, longer array on each grow, so its identity changes over time.
         */
        private int[] array;
        
        /**
         * Starts empty; the first set call sizes it.
         */
        public IntArray() {
            this.array = new int[0];
        }
        
        public IntArray(int initialSize) {
            this.array = new int[initialSize];
        }
        
        /**
         * Only the upper bound is checked here; a negative index reaches the array access, which
         * throws ArrayIndexOutOfBoundsException.
         */
        public int get(int index) {
            if (index >= array.length) {
                throw new IndexOutOfBoundsException("Index " + index + " hors des limites.");
            }
            return array[index];
        }
        
        public void set(int index, int value) {
            if (index >= array.length) {
                // Grows to exactly index + 1: with size 2, set(5, v) resizes to 6, leaves indices
                // 2 to 4 at 0, then stores v at 5.
                resize(index + 1);
            }
            array[index] = value;
        }
        
        @Override
        protected void resize(int newSize) {
            // Callers must pass a size at least the current length, since the copy reads
            // array.length elements into the new array.
            int[] newArray = new int[newSize];
            System.arraycopy(array, 0, newArray, 0, array.length);
            array = newArray;
        }
        
        @Override
        public int size() {
            return array.length;
        }
        
        /**
         * Hands out the live backing array, not a copy: writes through it are seen by get until
         * the next resize swaps the array.
         */
        public int[] toArray() {
            return array;
        }
    }
    
    /**
     * Same growth rules as IntArray; gaps left by growing hold 0.0.
     */
    public static class DoubleArray extends BCKMutableArray<double[]> {
        private double[] array;
        
        public DoubleArray() {
            this.array = new double[0];
        }
        
        public DoubleArray(int initialSize) {
            this.array = new double[initialSize];
        }
        
        public double get(int index) {
            if (index >= array.length) {
                throw new IndexOutOfBoundsException("Index " + index + " hors des limites.");
            }
            return array[index];
        }
        
        /**
         * Like IntArray.set, a write at index 3 into an empty array makes size 4.
         */
        public void set(int index, double value) {
            if (index >= array.length) {
                resize(index + 1);
            }
            array[index] = value;
        }
        
        @Override
        protected void resize(int newSize) {
            double[] newArray = new double[newSize];
            System.arraycopy(array, 0, newArray, 0, array.length);
            array = newArray;
        }
        
        @Override
        public int size() {
            return array.length;
        }
        
        public double[] toArray() {
            return array;
        }
    }
    
    /**
     * Same growth rules as IntArray; gaps left by growing hold 0.0f.
     */
    public static class FloatArray extends BCKMutableArray<float[]> {
        private float[] array;
        
        public FloatArray() {
            this.array = new float[0];
        }
        
        public FloatArray(int initialSize) {
            this.array = new float[initialSize];
        }
        
        public float get(int index) {
            if (index >= array.length) {
                throw new IndexOutOfBoundsException("Index " + index + " hors des limites.");
            }
            return array[index];
        }
        
        public void set(int index, float value) {
            if (index >= array.length) {
                resize(index + 1);
            }
            array[index] = value;
        }
        
        @Override
        protected void resize(int newSize) {
            float[] newArray = new float[newSize];
            System.arraycopy(array, 0, newArray, 0, array.length);
            array = newArray;
        }
        
        @Override
        public int size() {
            return array.length;
        }
        
        public float[] toArray() {
            return array;
        }
    }
    
    /**
     * Same growth rules as IntArray; gaps left by growing read as false.
     */
    public static class BooleanArray extends BCKMutableArray<boolean[]> {
        private boolean[] array;
        
        public BooleanArray() {
            this.array = new boolean[0];
        }
        
        public BooleanArray(int initialSize) {
            this.array = new boolean[initialSize];
        }
        
        public boolean get(int index) {
            if (index >= array.length) {
                throw new IndexOutOfBoundsException("Index " + index + " hors des limites.");
            }
            return array[index];
        }
        
        public void set(int index, boolean value) {
            if (index >= array.length) {
                resize(index + 1);
            }
            array[index] = value;
        }
        
        @Override
        protected void resize(int newSize) {
            boolean[] newArray = new boolean[newSize];
            System.arraycopy(array, 0, newArray, 0, array.length);
            array = newArray;
        }
        
        @Override
        public int size() {
            return array.length;
        }
        
        /**
         * As with the other wrappers, the returned array stops tracking this object once a later
         * set grows it.
         */
        public boolean[] toArray() {
            return array;
        }
    }
    
}
