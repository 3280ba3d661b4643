/*
 * Dagger factory serving three bindings by kind: a ConversationPagerHolder over a provided
 * ConversationRepository, a ContextHolder over a provided Context, and an OkHttp logging
 * interceptor. Kinds 0 and 1 read delegate as a javax.inject Provider and build a new holder on
 * every get; any other kind reads it as a NetworkModule.
 */
package app.conversation3;

import android.content.Context;

import app.conversation2.ConversationRepository;

import diary.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.logging.HttpLoggingInterceptor;

import ap.NetworkModule;

public final class ProviderFactory implements Factory {
    // Selects which of the grouped providers runs.
    public final int kind;
    public final Object delegate;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ConversationPagerHolder((ConversationRepository) ((Provider) this.delegate).get());
            case 1:
                return new ContextHolder((Context) ((Provider) this.delegate).get());
            default:
                NetworkModule networkModule = (NetworkModule) this.delegate;
                Objects.requireNonNull(networkModule);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs request and response lines, headers and bodies.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                return httpLoggingInterceptor;
        }
    }

    public ProviderFactory(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }
}
