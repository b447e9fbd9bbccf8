/*
 * Packs eight small deferred actions into one Function0. Three of them hand a message id, game id
 * or string to a Function1, three store an object into a MutableState, one sends a string through
 * a RewardManager's api, and case 3 drives an HTTP/2 frame reader to its end and closes its
 * connection.
 */
package app.tips;

import app.events.RewardManager;
import app.tournament.FeedItem;
import app.tournament.Message;
import app.tournament.PremiumGame;
import app.tournament.RemoteComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.io.IOException;

/**
 * kind picks the body, and the types of target and value depend on it. Cases 2 and 4
 * write target into the holder in value. Cases 1 and 0 go the other way.
 */
public final class Http2ReaderTask implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    public final Object value;

    public Http2ReaderTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(((Message) this.value).id);
                return Unit.INSTANCE;
            case 1:
                ((androidx.compose.runtime.MutableState) this.target).setValue((Message) this.value);
                return Unit.INSTANCE;
            case 2:
                ((androidx.compose.runtime.MutableState) this.value).setValue((FeedItem) this.target);
                return Unit.INSTANCE;
            case 3:
                {
                    // reads HTTP/2 frames until the stream ends, then closes the connection
                    Y5.n_2 connection = (Y5.n_2) this.value;
                    Y5.r_2 reader = (Y5.r_2) this.target;
                    try {
                        // The first read is made with true and must succeed; a false result
                        // becomes an IOException so it takes the same close path as a read
                        // failure.
                        if (!reader.b(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Later reads pass false, and the loop stops as soon as one returns false.
                        while (reader.b(false, this)) {}
                    } catch (IOException e) {
                        // An IOException is absorbed: the connection is closed with these codes
                        // and the exception, the reader is released, and invoke returns normally.
                        connection.b(2, 2, e);
                        S5.b_2.b(reader);
                        return Unit.INSTANCE;
                    } catch (Throwable e) {
                        // Any other throwable closes the connection with different codes and no
                        // cause, releases the reader, and is then rethrown to the caller.
                        connection.b(3, 3, null);
                        S5.b_2.b(reader);
                        throw e;
                    }
                    connection.b(1, 9, null);
                    S5.b_2.b(reader);
                    return Unit.INSTANCE;
                }
            case 4:
                ((androidx.compose.runtime.MutableState) this.value).setValue((RemoteComment) this.target);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.target).invoke(((PremiumGame) this.value).id);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke((String) this.value);
                return Unit.INSTANCE;
            default:
                ((RewardManager) this.target).api.send((String) this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the three-argument constructor, this stores its second parameter in value and its
     * third in target.
     */
    public Http2ReaderTask(int kind, Object value, Object target, boolean swapped) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }
}
