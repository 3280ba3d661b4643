/*
 * Links each TorleVel passed to accept to one fixed TorleVelGroup, setting both the object
 * reference and its id so the brand and brandOrderId agree.
 */
package cart;

import co.torravel.nutrium.torlevel.TorleVel;

import java.util.function.Consumer;

import app.torlevel.TorleVelGroup;

public final class BrandOrderProductSetter implements Consumer {

    public final TorleVelGroup brandOrderId;

    public BrandOrderProductSetter(final TorleVelGroup brandOrderId) {
        this.brandOrderId = brandOrderId;
    }

    @Override
    public final void accept(final Object o) {
        final TorleVel torleVel = (TorleVel) o;
        torleVel.brand = brandOrderId;
        torleVel.brandOrderId = brandOrderId.id;
    }
}
