package app.conversation3;

import android.content.Context;

import app.conversation2.ConversationRepository;

import diary.ContextHolder;

import injection.InstanceFactory;

import inject.InstanceProvider;

import java.util.Objects;

import logging.RequestLogger;

import ap.NetworkModule;

/**
 * Produces an instance chosen by kind. The delegate is an InstanceProvider for kinds 0 and 1, and
 * a NetworkModule otherwise.
 */
public final class ProviderFactory implements InstanceFactory {
    // Selects which of the grouped providers runs.
    public final int kind;
    public final Object delegate;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ConversationSourceFactory((ConversationRepository) ((InstanceProvider) this.delegate).get());
            case 1:
                return new ContextHolder((Context) ((InstanceProvider) this.delegate).get());
            default:
                NetworkModule networkModule = (NetworkModule) this.delegate;
                // The module itself is not used beyond this null check. A null module fails before
                // any logger is created.
                Objects.requireNonNull(networkModule);
                RequestLogger httpLoggingInterceptor = new RequestLogger(null, 1, null);
                // The level is set right after construction and replaces the value the constructor
                // gave.
                httpLoggingInterceptor.level = 4;
                return httpLoggingInterceptor;
        }
    }

    public ProviderFactory(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }
}
