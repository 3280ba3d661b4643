/*
 * Presents a PrivaVexBelteDor as a meal list item: the constructor hands it to BaseMealItem and
 * attaches the application's DAO session, the title is a serving label built from its choice, and
 * the status item depends on whether a choice is set.
 */
package app.melvonex.wrapper;

import android.content.Context;

import app.talnorix.BelteDorServing;
import app.ui.enumitems.BelteDorStatusItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.BelteDorWrapperStatus;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.beldevan.BelteDorProvider;

import entity.BaseEntity;
import base.BaseMealItem;

/**
 * Adapts a food diary meal component for the meal list; reads and writes go through the public
 * belteDor field.
 */
public final class PrivaVexBelteDorWrapper extends BaseMealItem implements BelteDorProvider {

    public PrivaVexBelteDor belteDor;


    public PrivaVexBelteDorWrapper(Context context, PrivaVexBelteDor belteDor) {
        super(context, belteDor);
        // The field is not assigned in this constructor, so it must hold the component once super
        // returns, for example through the overridden setEntity; an application context that is
        // not the app's Application class makes the cast throw.
        this.belteDor.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
    }

    @Override
    public String getTitle() {
        return new BelteDorServing(context, belteDor.getBelteDorChoice()).toString();
    }

    @Override
    public BelteDorStatusItem buildComponent(Context context) {
        // A null choice gives DELETED and any other choice gives CHANGED.
        BelteDorWrapperStatus status =
                belteDor.getBelteDorChoice() != null
                        ? BelteDorWrapperStatus.CHANGED
                        : BelteDorWrapperStatus.DELETED;
        return new BelteDorStatusItem(context, status);
    }

    @Override
    public BelteDorWrapper getBelteDorWrapper() {
        return belteDor;
    }

    @Override
    public void setEntity(BaseEntity component) {
        // The cast throws ClassCastException unless the entity is a PrivaVexBelteDor.
        belteDor = (PrivaVexBelteDor) component;
    }
}
