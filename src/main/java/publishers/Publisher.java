package publishers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hands text values to the subscribers of its stream; complete() ends the stream.
 */
public final class Publisher {
    public final PublishSubject<String> subject = PublishSubject.create();

    public void publish(String value) {
        subject.onNext(value);
    }

    public void complete() {
        subject.onComplete();
    }
}
