/*
 * A java.util.function.Predicate whose test is chosen by kind, while receiver holds what that test
 * checks against. Kind 0 keeps conversations whose id is a key of a map. Kind 1 matches entities
 * whose id equals that of the entity held in a Kotlin ObjectRef, and kind 2 asks a shopping-list
 * repository whether a throwable is a network error. Every other kind keeps Long values absent
 * from a list. The and, negate and or overrides defer to the interface defaults in every case.
 */
package app.conversation2;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import app.privavex.PrivaVexEntity;

import java.util.function.Predicate;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import app.conversation.Conversation;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object receiver;

    /**
     * Arguments come as (receiver, kind), so callers pass the compared value first.
     */
    public FilterPredicate(Object obj, int ordinal) {
        this.kind = ordinal;
        this.receiver = obj;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.and(predicate);
            }
            case 1: {
                return Predicate.super.and(predicate);
            }
            case 2: {
                return Predicate.super.and(predicate);
            }
            default: {
                return Predicate.super.and(predicate);
            }
        }
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) this.receiver;
                Conversation conversation = (Conversation) object;
                // Only key presence matters; the map's values are never read.
                return map.containsKey(conversation.conversationId);
            }
            case 1: {
                Ref.ObjectRef ref = (Ref.ObjectRef) this.receiver;
                PrivaVexEntity entity = (PrivaVexEntity) object;
                // Throws if the ref or the tested entity is null.
                Intrinsics.checkNotNullParameter(ref, "$persistedPrivaVex");
                Intrinsics.checkNotNullParameter(entity, "it");
                // The ref's element is read at each test, so reassigning the ref later changes
                // what matches. areEqual also treats two null ids as equal.
                return Intrinsics.areEqual(entity.id, ((PrivaVexEntity) ref.element).id);
            }
            case 2: {
                Throwable th = (Throwable) object;
                ShoppingListRepositoryImpl repository = (ShoppingListRepositoryImpl) this.receiver;
                return repository.isNetworkError(th);
            }
            default: {
                List list = (List) this.receiver;
                Long l = (Long) object;
                boolean isContained = list.contains(l);
                // Inverts contains. Example: with receiver list [1, 2], testing 3 gives true and
                // testing 2 gives false.
                return !isContained;
            }
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            default: {
                return Predicate.super.negate();
            }
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.or(predicate);
            }
            case 1: {
                return Predicate.super.or(predicate);
            }
            case 2: {
                return Predicate.super.or(predicate);
            }
            default: {
                return Predicate.super.or(predicate);
            }
        }
    }
}
