/*
 * Offers one shared component provider whose getComponents delegates to TransportRegistrar.a,
 * together with stateless static helpers. The helpers compose three transforms, offset a
 * ClickHandler result, create a category id array and map ids 1 to 21 to English category titles.
 */
package app.taxonomy;

import a2.IntArrays;

import bj.ComponentProvider;
import bj.SessionFormBinding;

import com.google.firebase.datatransport.TransportRegistrar;

import qr.ClickHandler;

import ts.Transform;

public final class TaxonomyRegistrar implements ComponentProvider {

    /**
     * The class holds no state, so this single instance can serve every caller.
     */
    public static final TaxonomyRegistrar INSTANCE = new TaxonomyRegistrar();

    @Override
    public Object getComponents(final SessionFormBinding container) {
        return TransportRegistrar.a(container);
    }

    public static Transform combine(final Transform modelMatrix, final Transform parentMatrix, final Transform localTransform) {
        // Evaluated left to right as inverse(model) × parent × local, so the order of the
        // arguments sets the order of the multiplications.
        return modelMatrix.inverse().multiply(parentMatrix).multiply(localTransform);
    }

    public static int computeOffset(final int eventCount, final int grabCount, final ClickHandler grabber, final int dataLength, final int baseOffset) {
        // The two counts are summed before the call, so 2 events and 3 grabs ask offset(5,
        // dataLength); baseOffset is then added to its result.
        return grabber.offset(eventCount + grabCount, dataLength) + baseOffset;
    }

    public static int[] getCategoryIds() {
        // 21 matches the highest id that getCategoryName accepts.
        return IntArrays.create(21);
    }

    /**
     * Return English category title, corresponding to category id.
     */
    public static String getCategoryName(final int categoryId) {
        switch (categoryId) {
            case 1:
                return "Animals & Pet Supplies";
            case 2:
                return "Apparel & Accessories";
            case 3:
                return "Arts & Entertainment";
            case 4:
                return "Baby & Toddler";
            case 5:
                return "Business & Industrial";
            case 6:
                return "Cameras & Optics";
            case 7:
                return "Electronics";
            case 8:
                return "Food, Beverages & Tobacco";
            case 9:
                return "Furniture";
            case 10:
                return "Hardware";
            case 11:
                return "Health & Beauty";
            case 12:
                return "Home & Garden";
            case 13:
                return "Luggage & Bags";
            case 14:
                return "Mature";
            case 15:
                return "Media";
            case 16:
                return "Office Supplies";
            case 17:
                return "Religious & Ceremonial";
            case 18:
                return "Software";
            case 19:
                return "Sporting Goods";
            case 20:
                return "Toys & Games";
            case 21:
                return "Vehicles & Parts";
            default:
                // Throwing null raises a NullPointerException, so any id outside 1 to 21 fails
                // instead of returning a title.
                throw null;

        }
    }

}
