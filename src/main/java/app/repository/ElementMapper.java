/*
 * Maps elements in java.util.function chains, with the id choosing between extracting a
 * MisaVexEntity and a plain DietEntry cast.
 */
package app.repository;

import co.torravel.nutrium.util.restclient.response.RestElement;

import app.dao.entity.DietEntry;

import app.misavex.MisaVexEntity;

import java.util.function.Function;

/**
 * Id 0 pulls the MisaVexEntity model out of a RestElement. Every other id only casts its
 * input to DietEntry.
 */
public final class ElementMapper implements Function {
    public static final ElementMapper MODEL_EXTRACTOR = new ElementMapper(0);
    public static final ElementMapper DIET_ENTRY = new ElementMapper(1);
    public final int id;

    @Override
    public final Object apply(Object obj) {
        return switch (this.id) {
            // The model is requested as MisaVexEntity and then cast, so a model of another type
            // throws ClassCastException.
            case 0 -> (MisaVexEntity) ((RestElement) obj).getModel(MisaVexEntity.class);
            default -> (DietEntry) obj;
        };
    }

    public ElementMapper(int id) {
        this.id = id;
    }

    @Override
    public final Function andThen(Function after) {
        return switch (this.id) {
            // Both ids delegate to the interface default, so chaining behaves the same whichever
            // mapping the instance holds.
            case 0 -> Function.super.andThen(after);
            default -> Function.super.andThen(after);
        };
    }

    @Override
    public final Function compose(Function before) {
        return switch (this.id) {
            case 0 -> Function.super.compose(before);
            default -> Function.super.compose(before);
        };
    }
}
