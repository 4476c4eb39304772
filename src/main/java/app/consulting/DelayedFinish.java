/*
 * Runnable posted by the consulting response listener; when it runs, it finishes that listener's
 * activity.
 */
package app.consulting;

public class DelayedFinish implements Runnable {

    public final SubmitConsultingListener.ResponseListener owner;

    public DelayedFinish(SubmitConsultingListener.ResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
