package g.d.a.s.k;

/**
 * Records whether a pooled object is back in its pool.
 */
public abstract class d_2 {

    /**
     * The recorded flag: true while the object sits in the pool.
     */
    public static final class b extends d_2 {
        /**
         * Volatile, so a change made on one thread is seen by reads on others without a lock.
         */
        public volatile boolean a;
    }
}
