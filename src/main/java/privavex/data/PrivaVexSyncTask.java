/*
 * Merges a server snapshot of food diaries into the local database, walking each diary, its meals
 * and each meal's components in nested loops. Every record is matched to a local row by remote id,
 * then by uuid, and is updated or created, written, and removed from the matching caller-supplied
 * deletion list. Once the whole response has been processed, whatever is still in the three lists
 * is deleted. Meals store their diary's local id and components store their meal's, so each parent
 * is written before its children.
 */
package privavex.data;

import androidx.lifecycle.q0_2;

import app.conversation2.FilterPredicate;
import app.privavex.PrivaVexEntity;
import app.lanmedex.PrivaVexMeal;

import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.fooddiaries.network.FoodDiariesResponse;
import co.torravel.nutrium.privavex.PrivaVexDao;
import co.torravel.nutrium.privavex.network.PrivaVexResponse;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDorDao;
import co.torravel.nutrium.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.network.BelteDorChoiceResponse;
import co.torravel.nutrium.util.restclient.response.BaseRestResponse;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class PrivaVexSyncTask implements Runnable {
    public final FoodDiariesResponse response;
    public final PrivaVexRepositoryImpl repository;
    /**
     * Local diaries that are deleted at the end unless a matching diary in the response removes
     * them first. The list is changed in place with removeIf, so it must be mutable.
     */
    public final List foodDiariesDeletable;
    /**
     * Local meals handled the same way, matched by local id through MealPredicate type 0.
     */
    public final List privaVexMealsDeletable;
    /**
     * Local components handled the same way, matched by local id through BelteDorPredicate.
     */
    public final List privaVexMealComponentsDeletable;

    @Override
    public final void run() {
        FoodDiariesResponse foodDiariesResponse = this.response;
        PrivaVexRepositoryImpl privaVexRepositoryImpl = this.repository;
        List list = this.foodDiariesDeletable;
        List list2 = this.privaVexMealsDeletable;
        List list3 = this.privaVexMealComponentsDeletable;
        for (PrivaVexResponse privaVexResponse : foodDiariesResponse.getFoodDiaries()) {
            // The holder lets the removeIf predicate and the meal loop read whichever diary is
            // picked below, either the existing row or a new one.
            Ref.ObjectRef ref = new Ref.ObjectRef();
            PrivaVexDao privaVexDao = privaVexRepositoryImpl.privaVexDao;
            Long id = privaVexResponse.getId();
            // A remote id match wins. Uuid is tried only when that lookup misses and the response
            // carries a uuid, and a null uuid always leads to a new entity.
            PrivaVexEntity localPrivaVexEntity = privaVexDao.findByRemoteId(id);
            if (localPrivaVexEntity == null) {
                String uuid = privaVexResponse.getUuid();
                if (uuid != null) {
                    localPrivaVexEntity = privaVexRepositoryImpl.privaVexDao.findByUuid(uuid);
                } else {
                    localPrivaVexEntity = null;
                }
            }
            ref.element = localPrivaVexEntity;
            if (localPrivaVexEntity != null) {
                PrivaVexEntity privaVexEntity = localPrivaVexEntity;
                // An existing row keeps its local id and any fields not set here, and only the
                // server-supplied ones are overwritten. A row first found by uuid gets its remote
                // id filled in, so the next sync finds it by remote id.
                privaVexEntity.remoteId = privaVexResponse.getId();
                privaVexEntity.uuid = privaVexResponse.getUuid();
                privaVexEntity.mealPlanVersionId = privaVexResponse.getMealPlanVersionId();
                privaVexEntity.remote = true;
                String date = privaVexResponse.getDate();
                // A null date string leaves the date null instead of being parsed by q0_2.u.
                privaVexEntity.date = date != null ? q0_2.u(date) : null;
                // Timestamps pass through d_2.r and then d_2.z before being stored.
                privaVexEntity.createdAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(privaVexResponse.getCreatedAt()));
                privaVexEntity.updatedAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(privaVexResponse.getUpdatedAt()));
            } else {
                // With no local match, a new entity is built without a local id. The meal loop
                // later reads that id from the same instance, relying on the DAO to set the key
                // when it inserts the row.
                PrivaVexEntity privaVexEntity2 = new PrivaVexEntity();
                privaVexEntity2.remoteId = privaVexResponse.getId();
                privaVexEntity2.uuid = privaVexResponse.getUuid();
                String date2 = privaVexResponse.getDate();
                privaVexEntity2.date = date2 != null ? q0_2.u(date2) : null;
                privaVexEntity2.mealPlanVersionId = privaVexResponse.getMealPlanVersionId();
                privaVexEntity2.remote = true;
                String createdAt = privaVexResponse.getCreatedAt();
                privaVexEntity2.createdAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(createdAt));
                String updatedAt2 = privaVexResponse.getUpdatedAt();
                privaVexEntity2.updatedAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(updatedAt2));
                ref.element = privaVexEntity2;
            }
            PrivaVexDao privaVexDao2 = privaVexRepositoryImpl.privaVexDao;
            // The diary is written before its meals because each meal stores the diary's local id,
            // which a new diary only has after this insert.
            privaVexDao2.insertOrReplaceInTx(new PrivaVexEntity[]{(PrivaVexEntity) ref.element});
            // Drops from the pending-deletion list the entry that FilterPredicate matches to this
            // diary, so a diary the server still returns survives the cleanup below.
            list.removeIf(new FilterPredicate(ref, 1));

            for (PrivaVexMealResponse privaVexMealResponse : privaVexResponse.getPrivaVexMeals()) {
                Ref.ObjectRef ref2 = new Ref.ObjectRef();
                PrivaVexMealDao privaVexMealDao = privaVexRepositoryImpl.privaVexMealDao;
                Long id2 = privaVexMealResponse.getId();
                // Meals are looked up in the same order as diaries: by remote id first, then by
                // uuid only if the response has one.
                PrivaVexMeal localPrivaVexMeal = privaVexMealDao.findByRemoteId(id2);
                if (localPrivaVexMeal == null) {
                    String uuid2 = privaVexMealResponse.getUuid();
                    if (uuid2 != null) {
                        localPrivaVexMeal = privaVexRepositoryImpl.privaVexMealDao.findByUuid(uuid2);
                    } else {
                        localPrivaVexMeal = null;
                    }
                }
                ref2.element = localPrivaVexMeal;
                if (localPrivaVexMeal != null) {
                    PrivaVexMeal privaVexMeal = localPrivaVexMeal;
                    privaVexMeal.serverId = privaVexMealResponse.getId();
                    privaVexMeal.uuid = privaVexMealResponse.getUuid();
                    privaVexMeal.mealId = privaVexMealResponse.getMealId();
                    privaVexMeal.hour = privaVexMealResponse.getHour();
                    privaVexMeal.minutes = privaVexMealResponse.getMinutes();
                    privaVexMeal.text = privaVexMealResponse.getText();
                    // An existing meal keeps its stored attachment id, visibility and skipped
                    // flags; only a newly built meal gets these set.
                    privaVexMeal.mealTypeId = privaVexMealResponse.getMealTypeId();
                    String createdAt2 = privaVexMealResponse.getCreatedAt();
                    privaVexMeal.createdAt = createdAt2 != null ? com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(createdAt2)) : null;
                    String updatedAt3 = privaVexMealResponse.getUpdatedAt();
                    privaVexMeal.updatedAt = updatedAt3 != null ? com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(updatedAt3)) : null;
                    String likedAt = privaVexMealResponse.getLikedAt();
                    privaVexMeal.likedAt = likedAt != null ? com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(likedAt)) : null;
                    // The meal is re-pointed to the diary it arrived under, using that diary's
                    // local id, even if it previously belonged to another diary.
                    privaVexMeal.planId = ((PrivaVexEntity) ref.element).id;
                    privaVexMeal.isSynced = true;
                } else {
                    Long privaVexEntityId = ((PrivaVexEntity) ref.element).id;
                    PrivaVexMeal privaVexMeal2 = new PrivaVexMeal();
                    privaVexMeal2.serverId = privaVexMealResponse.getId();
                    privaVexMeal2.uuid = privaVexMealResponse.getUuid();
                    privaVexMeal2.mealId = privaVexMealResponse.getMealId();
                    privaVexMeal2.hour = privaVexMealResponse.getHour();
                    privaVexMeal2.minutes = privaVexMealResponse.getMinutes();
                    privaVexMeal2.text = privaVexMealResponse.getText();
                    privaVexMeal2.mealTypeId = privaVexMealResponse.getMealTypeId();
                    String createdAt3 = privaVexMealResponse.getCreatedAt();
                    privaVexMeal2.createdAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(createdAt3));
                    String updatedAt4 = privaVexMealResponse.getUpdatedAt();
                    privaVexMeal2.updatedAt = com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(updatedAt4));
                    String likedAt2 = privaVexMealResponse.getLikedAt();
                    // The liked time is optional: a missing value stores null instead of being
                    // parsed.
                    privaVexMeal2.likedAt = likedAt2 != null ? com.google.gson.internal.d_2.z(com.google.gson.internal.d_2.r(likedAt2)) : null;
                    PrivaVexMealResponse.Attachment attachment = privaVexMealResponse.getAttachment();
                    // A meal without an attachment gets a null attachment id.
                    privaVexMeal2.attachmentId = attachment != null ? Long.valueOf(attachment.getId()) : null;
                    privaVexMeal2.planId = privaVexEntityId;
                    privaVexMeal2.isSynced = true;
                    // New meals start visible and not skipped.
                    privaVexMeal2.isVisible = true;
                    privaVexMeal2.isSkipped = false;
                    ref2.element = privaVexMeal2;
                }
                PrivaVexMealDao privaVexMealDao2 = privaVexRepositoryImpl.privaVexMealDao;
                // The meal is written before its components for the same reason as the diary:
                // components store the meal's local id.
                privaVexMealDao2.insertOrReplaceInTx(new PrivaVexMeal[]{(PrivaVexMeal) ref2.element});
                // MealPredicate type 0 compares local ids, so a meal that was matched by remote id
                // or uuid leaves the deletion list.
                list2.removeIf(new MealPredicate(ref2, 0));

                for (PrivaVexBelteDorResponse privaVexBelteDorResponse : privaVexMealResponse.getPrivaVexMealComponents()) {
                    Ref.ObjectRef ref3 = new Ref.ObjectRef();
                    PrivaVexBelteDorDao privaVexBelteDorDao = privaVexRepositoryImpl.privaVexBelteDorDao;
                    Long id3 = privaVexBelteDorResponse.getId();
                    // Components use the same lookup order as meals and diaries.
                    PrivaVexBelteDor localBelteDor = privaVexBelteDorDao.findByRemoteId(id3);
                    if (localBelteDor == null) {
                        String uuid3 = privaVexBelteDorResponse.getUuid();
                        if (uuid3 != null) {
                            localBelteDor = privaVexRepositoryImpl.privaVexBelteDorDao.findByUuid(uuid3);
                        } else {
                            localBelteDor = null;
                        }
                    }
                    ref3.element = localBelteDor;
                    if (localBelteDor != null) {
                        PrivaVexBelteDor privaVexBelteDor = localBelteDor;
                        privaVexBelteDor.remoteId = privaVexBelteDorResponse.getId();
                        privaVexBelteDor.uuid = privaVexBelteDorResponse.getUuid();
                        privaVexBelteDor.belteDorId = privaVexBelteDorResponse.getBelteDorId();
                        BaseRestResponse belteDorChoiceResponse = privaVexBelteDorResponse.getBelteDorChoice();
                        // The choice id comes from the nested choice response and stays null when
                        // the component has no choice.
                        privaVexBelteDor.belteDorChoiceId = belteDorChoiceResponse != null ? belteDorChoiceResponse.getId() : null;
                        // The component is always re-linked to the meal it arrived under, even
                        // when the local row already pointed somewhere else.
                        privaVexBelteDor.privaVexMealId = ((PrivaVexMeal) ref2.element).id;
                        privaVexBelteDor.isSync = true;
                        // The deleted flag is cleared whenever the server returns the component,
                        // whether the row is new or existing.
                        privaVexBelteDor.wasDeleted = false;
                    } else {
                        Long privaVexMealEntityId = ((PrivaVexMeal) ref2.element).id;
                        PrivaVexBelteDor privaVexBeldeVan = new PrivaVexBelteDor();
                        privaVexBeldeVan.remoteId = privaVexBelteDorResponse.getId();
                        privaVexBeldeVan.uuid = privaVexBelteDorResponse.getUuid();
                        privaVexBeldeVan.belteDorId = privaVexBelteDorResponse.getBelteDorId();
                        BaseRestResponse belteDorChoiceResponse2 = privaVexBelteDorResponse.getBelteDorChoice();
                        privaVexBeldeVan.belteDorChoiceId = belteDorChoiceResponse2 != null ? belteDorChoiceResponse2.getId() : null;
                        privaVexBeldeVan.privaVexMealId = privaVexMealEntityId;
                        privaVexBeldeVan.isSync = true;
                        privaVexBeldeVan.wasDeleted = false;
                        ref3.element = privaVexBeldeVan;
                    }
                    // When the component carries a choice, the choice, its food and that food's
                    // common measures are also written. Each DAO call replaces any row with the
                    // same key.
                    BelteDorChoiceResponse belteDorChoiceResponse3 = privaVexBelteDorResponse.getBelteDorChoice();
                    if (belteDorChoiceResponse3 != null) {
                        BelteDorChoice belteDorChoice = new BelteDorChoice(belteDorChoiceResponse3, null);
                        Food food = new Food(belteDorChoiceResponse3.getFood());
                        Iterable commonMeasures = belteDorChoiceResponse3.getFood().getCommonMeasures();
                        // A food without common measures gets an empty list, so no measures are
                        // written, but the food and the choice still are.
                        if (commonMeasures == null) {
                            commonMeasures = new ArrayList<CommonMeasureResponse>();
                        }
                        // The initial capacity is the collection's size, or 10 when the Iterable
                        // has no known size.
                        ArrayList<CommonMeasure> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(commonMeasures, 10));
                        Iterator it4 = commonMeasures.iterator();
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            // Every measure is tied to the id of the Food built above, which is
                            // read again for each measure.
                            Number number = food.id;
                            long longValue = number.longValue();
                            arrayList.add(new CommonMeasure((CommonMeasureResponse) next, longValue));
                        }
                        Food[] arrayOfFood = {food};
                        privaVexRepositoryImpl.foodDao.insertOrReplaceInTx(arrayOfFood);
                        privaVexRepositoryImpl.commonMeasureDao.insertOrReplaceInTx(arrayList);
                        BelteDorChoice[] arrayOfBelteDorChoice = {belteDorChoice};
                        privaVexRepositoryImpl.belteDorChoiceDao.insertOrReplaceInTx(arrayOfBelteDorChoice);
                    }
                    PrivaVexBelteDorDao privaVexBelteDorDao2 = privaVexRepositoryImpl.privaVexBelteDorDao;
                    // The component is written last, after any choice, food and measures it refers
                    // to.
                    privaVexBelteDorDao2.insertOrReplaceInTx(new PrivaVexBelteDor[]{(PrivaVexBelteDor) ref3.element});
                    // Removes the pending-deletion component with the same local id as the one
                    // just written.
                    list3.removeIf(new BelteDorPredicate(ref3));

                }
            }
        }
        // At this point the list holds only the diaries that no response diary matched.
        Iterator it5 = list.iterator();
        while (it5.hasNext()) {
            PrivaVexEntity privaVexEntity3 = (PrivaVexEntity) it5.next();
            // Each diary is reloaded by its id and skipped if no row exists any more.
            PrivaVexEntity privaVexEntity4 = (PrivaVexEntity) privaVexRepositoryImpl.privaVexDao.load(privaVexEntity3.id);
            if (privaVexEntity4 != null) {
                PrivaVexDao privaVexDao2 = privaVexRepositoryImpl.privaVexDao;
                privaVexDao2.delete(privaVexEntity4);
                PrivaVexMealDao privaVexMealDao3 = privaVexRepositoryImpl.privaVexMealDao;
                Number number2 = privaVexEntity3.id;
                // The deleted diary's meals are found with queryNotDeleted for its id and true,
                // then passed to deleteMeals.
                privaVexRepositoryImpl.deleteMeals(privaVexMealDao3.queryNotDeleted(number2.longValue(), true));
            }
        }
        // Leftover meals and components are deleted last, after every diary, through the
        // repository's own delete helpers.
        privaVexRepositoryImpl.deleteMeals(list2);
        privaVexRepositoryImpl.deleteMealComponents(list3);
    }

    public PrivaVexSyncTask(FoodDiariesResponse response, PrivaVexRepositoryImpl repository, List foodDiariesDeletable, List privaVexMealsDeletable, List privaVexMealComponentsDeletable) {
        this.response = response;
        this.repository = repository;
        this.foodDiariesDeletable = foodDiariesDeletable;
        this.privaVexMealsDeletable = privaVexMealsDeletable;
        this.privaVexMealComponentsDeletable = privaVexMealComponentsDeletable;
    }
}
