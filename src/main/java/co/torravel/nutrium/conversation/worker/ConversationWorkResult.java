package co.torravel.nutrium.conversation.worker;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.util.restclient.RetrofitException;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

/**
 * The Result a conversation worker hands to WorkManager: SUCCESS maps the server's answer to
 * success; ERROR maps a failure to retry when the server could not be reached (the work is
 * repeated later) and to failure otherwise (the server refused it).
 */
public final class ConversationWorkResult implements Function {
    public static final ConversationWorkResult SUCCESS = new ConversationWorkResult(0);
    public static final ConversationWorkResult ERROR = new ConversationWorkResult(1);

    public final int kind;

    public ConversationWorkResult(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            return ListenableWorker.Result.success();
        }
        Throwable error = (Throwable) value;
        boolean unreachable = error instanceof IOException
                || (error instanceof RetrofitException && ((RetrofitException) error).isNetworkError());
        return unreachable ? ListenableWorker.Result.retry() : ListenableWorker.Result.failure();
    }
}
