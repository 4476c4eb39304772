/*
 * Builds object pools that create instances on demand. Method a wraps a synchronized pool of the
 * given maximum size in c_2, together with the factory and the shared do-nothing resetter a_4.
 * c_2.acquire returns a pooled instance or has the factory make one. release runs the resetter and
 * hands the instance back to the inner pool. For d_2 instances, both set field a of the object
 * returned by a(): acquire sets it to false and release sets it to true.
 */
package g.d.a.s.k;

import android.util.Log;

import androidx.core.util.Pools;

public final class a {

    @SuppressWarnings("unchecked")
    public static <T extends d_2> Pools.Pool<T> a(int maximumPoolSize, b<T> factory) {
        // The double cast lets the single no-op resetter serve pools of every element type.
        return new c_2<>(new Pools.SynchronizedPool<T>(maximumPoolSize), factory, (e_2<T>) (e_2<?>) a_4);
    }

    public static final e_2<Object> a_4 =
            new e_2<Object>() {
                @Override
                public void a(Object object) {
                    // Do nothing.
                }
            };

    /**
     * A factory class that is able to allocate new instances of the give type.
     */
    public interface b<T> {
        T a();
    }

    public interface e_2<T> {
        void a(T object);
    }

    /**
     * Marks an object as reusable.
     */
    public interface d_2 {
        /**
         * Returns the state object that records whether this instance is back in the pool.
         */
        g.d.a.s.k.d_2 a();
    }

    public static final class c_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b<T> a_4;
        public final e_2<T> b;

        public c_2(Pools.Pool<T> pool, b<T> factory, e_2<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            T result = c.acquire();
            if (result == null) {
                result = a_4.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof d_2) {
                ((g.d.a.s.k.d_2.b) ((d_2) result).a()).a = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof d_2) {
                ((g.d.a.s.k.d_2.b) ((d_2) instance).a()).a = true;
            }
            b.a(instance);
            // The resetter runs before the inner release, so an instance is reset even when the
            // pool is full. For example, with maximum size 2 and two instances already pooled,
            // releasing a third returns false and that instance is not kept.
            return c.release(instance);
        }
    }


}
