/*
 * Logs errors handed to this RxJava consumer by building an error log message that holds a copy of
 * the stored tag array and the throwable, then sending it through the message's own logger; the
 * mode fixed at construction decides whether a relay-termination message is added.
 */
package unnamed;

import app.log.Logger;
import app.log.Logger2;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

public final class UnhandledErrorReporter<T> implements Consumer<Object> {
    public final int mode;
    public final Object tags;

    // Mode 1 also logs that the relay terminated; mode 0 logs only the tags and the error.
    @Override
    public final void accept(Object obj) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                Throwable error = (Throwable) obj;
                Logger2.LogMessage message = Logger.instance.newErrorMessage();
                message.withMessage("Unhandled exception occurred in relay causing it to terminate");
                // The stored tags object must be a String array, or this cast throws a
                // ClassCastException.
                Object[] tagArray = (String[]) this.tags;
                message.withTags((String[]) Arrays.copyOf(tagArray, tagArray.length));
                message.withThrowable(error);
                message.logger.log(message);
                return;
            }
            throw null;
        }
        // The consumed value must be a Throwable.
        Throwable error = (Throwable) obj;
        Logger2.LogMessage message = Logger.instance.newErrorMessage();
        Object[] tagArray = (String[]) this.tags;
        message.withTags((String[]) Arrays.copyOf(tagArray, tagArray.length));
        message.withThrowable(error);
        message.logger.log(message);
    }

    public UnhandledErrorReporter(int i, Object obj) {
        this.mode = i;
        this.tags = obj;
    }
}
