/*
 * Builds the greenDAO session over an Android SQLite database. The constructor wraps the database
 * and derives one DaoConfig per table from the supplied map. It then gives each config a
 * session-wide identity scope, builds one DAO on each config, and registers each DAO under an
 * entity class so the base session can route calls by class. All 49 configs are created before the
 * first DAO is built, so the DAO block can read the scope fields in any order. The public fields
 * expose both configs and DAOs, and clear() empties every config's identity cache, so objects
 * loaded before it stop being the instances that later loads return.
 */
package app.dao2;

import android.database.sqlite.SQLiteDatabase;

import app.model.EntityRecord;
import app.appointment.Appointment;
import brand.Brand;
import app.conversation.Conversation;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import app.privavex.PrivaVexEntity;
import app.lanmedex.PrivaVexMeal;
import app.misavex.MisaVexEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import app.goal.Goal;
import app.meal.model.Meal;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;
import measurement.Measurement;
import app.messages.MessageEntity;
import org.greenrobot.greendao.internal.DaoConfig;
import model.TimestampedEntity;
import notificationsetting.AppointmentNotificationSetting;
import app.order.BrandOrderWithItems;
import app.patients.TaggedPatientHelper;
import payment.PaymentRequest;
import app.physicalactivity3.PhysicalActivityComponentChoice;
import app.activity2.PhysicalActivityGoal;
import activitylog.PhysicalActivityLog;
import app.physicalactivity.schedule.PhysicalActivitySchedule;
import preparationstep.PreparationStepEntity;
import app.torlevel.TorleVelGroup;
import professional.Professional;
import app.publicactivity.PublicActivityEntity;
import app.recipe.model.RecipeEntity;
import app.recipechoice.RecipeChoiceEntity;
import app.recipecomponentchoice.RecipeComponentChoiceEntity;
import app.schedule.WeekdaySchedule;
import app.dao.entity.DietEntry;
import app.dao.entity.IntakeRecord;
import app.dao.entity.ShoppingListItem;
import app.tag.TagItem;
import app.user.UserProfile;
import waterintakegoal.WaterIntakeGoal;
import entity.WaterIntakeLogEntity;
import workplace.Workplace;

import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.appointment.AppointmentDao;
import co.torravel.nutrium.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.nutrium.brand.BrandDao;
import co.torravel.nutrium.brandorder.BrandOrderDao;
import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.CommonMeasureDao;
import co.torravel.nutrium.conversation.ConversationDao;
import co.torravel.nutrium.conversationpatient.data.local.PatientConversationDao;
import co.torravel.nutrium.externalphysicalactivitylog.ExternalPhysicalActivityLogDao;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.FoodDao;
import co.torravel.nutrium.privavex.PrivaVexDao;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDorDao;
import co.torravel.nutrium.misavex.MisaVexDao;
import co.torravel.nutrium.goal.GoalDao;
import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.beltedor.BelteDorDao;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoiceDao;
import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.nutrium.measurement.MeasurementDao;
import co.torravel.nutrium.message.MessageDao;
import co.torravel.nutrium.order.OrderDao;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.PatientDao;
import co.torravel.nutrium.patient.TaggedPatientDao;
import co.torravel.nutrium.selsaro.SelsaRoDao;
import co.torravel.nutrium.payment.PaymentRequestDao;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.physicalactivitycomponent.PhysicalActivityComponentDao;
import co.torravel.nutrium.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceDao;
import co.torravel.nutrium.physicalactivitygoal.PhysicalActivityGoalDao;
import co.torravel.nutrium.physicalactivitylog.PhysicalActivityLogDao;
import co.torravel.nutrium.preparationstep.PreparationStepDao;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.product.ProductDao;
import co.torravel.nutrium.torlevel.TorleVel;
import co.torravel.nutrium.torlevel.TorleVelDao;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.productcartitem.ProductCartItemDao;
import co.torravel.nutrium.professional.ProfessionalDao;
import co.torravel.nutrium.publicactivity.PublicActivityDao;
import co.torravel.nutrium.recipe.RecipeDao;
import co.torravel.nutrium.recipecomponent.RecipeComponentDao;
import co.torravel.nutrium.recipecomponentchoice.RecipeComponentChoiceDao;
import co.torravel.nutrium.shoppinglist.RemoteShoppingListKeyDao;
import co.torravel.nutrium.shoppinglist.ShoppingListDao;
import co.torravel.nutrium.shoppinglist.ShoppingListItemDao;
import co.torravel.nutrium.tag.TagDao;
import co.torravel.nutrium.waterintakegoal.WaterIntakeGoalDao;
import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;
import co.torravel.nutrium.workplace.WorkplaceDao;

import java.util.Map;

/**
 * Session holding one DAO per table. Adding a table takes four edits that must stay in step: a
 * scope field with its DAO field, the scope setup in the constructor, the DAO construction, the registerDao
 * registration, and a line in clear().
 */
public final class DaoSession extends AbstractDaoSession {

    /**
     * Each Scope field is this session's own DaoConfig for one table and holds that table's
     * identity cache; the field after it is the DAO built on it. The 49 pairs make 98 fields, all
     * final, so each must be assigned exactly once in the constructor or the class does not
     * compile.
     */
    public final DaoConfig mealPlanScope;
    /**
     * This DAO is registered under MealPlan, so session-level calls given a MealPlan object reach
     * it through that key.
     */
    public final MealPlanDao mealPlanDao;
    public final DaoConfig mealPlanVersionScope;
    public final MealPlanVersionDao mealPlanVersionDao;
    /**
     * The DAO built on this scope is registered under WeekdaySchedule, so lookups by entity class
     * must use that class, not one named after the DAO.
     */
    public final DaoConfig mealPlanVersionWeekdayScope;
    public final MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao;
    public final DaoConfig mealScope;
    public final MealDao mealDao;
    /**
     * BelteDor and BelteDorChoice keep separate configs, so clearing one cache through its field
     * leaves the other's cached objects in place.
     */
    public final DaoConfig belteDorScope;
    public final BelteDorDao belteDorDao;
    public final DaoConfig belteDorChoiceScope;
    public final BelteDorChoiceDao belteDorChoiceDao;
    public final DaoConfig professionalScope;
    public final ProfessionalDao professionalDao;
    public final DaoConfig measurementScope;
    public final MeasurementDao measurementDao;
    public final DaoConfig goalScope;
    public final GoalDao goalDao;
    /**
     * The DAO paired with this scope is keyed by MisaVexEntity in the registrations.
     */
    public final DaoConfig misaVexScope;
    public final MisaVexDao misaVexDao;
    public final DaoConfig appointmentScope;
    public final AppointmentDao appointmentDao;
    public final DaoConfig physicalActivityScope;
    public final PhysicalActivityDao physicalActivityDao;
    public final DaoConfig physicalActivityGoalScope;
    public final PhysicalActivityGoalDao physicalActivityGoalDao;
    public final DaoConfig physicalActivityLogScope;
    public final PhysicalActivityLogDao physicalActivityLogDao;
    /**
     * Its DAO is registered under PhysicalActivitySchedule, while PhysicalActivityComponentChoice
     * has the separate scope and DAO declared just below.
     */
    public final DaoConfig physicalActivityComponentScope;
    public final PhysicalActivityComponentDao physicalActivityComponentDao;
    public final DaoConfig physicalActivityComponentChoiceScope;
    public final PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao;
    /**
     * Conversation and the patient conversation table declared at the end keep distinct scopes and
     * DAOs, each read from the map under its own DAO class.
     */
    public final DaoConfig conversationScope;
    public final ConversationDao conversationDao;
    public final DaoConfig messageScope;
    public final MessageDao messageDao;
    public final DaoConfig recipeScope;
    public final RecipeDao recipeDao;
    /**
     * recipeComponentDao is registered under RecipeChoiceEntity, while RecipeComponentChoiceEntity
     * goes to recipeComponentChoiceDao declared next.
     */
    public final DaoConfig recipeComponentScope;
    public final RecipeComponentDao recipeComponentDao;
    public final DaoConfig recipeComponentChoiceScope;
    public final RecipeComponentChoiceDao recipeComponentChoiceDao;
    public final DaoConfig preparationStepScope;
    public final PreparationStepDao preparationStepDao;
    public final DaoConfig appointmentNotificationSettingScope;
    public final AppointmentNotificationSettingDao appointmentNotificationSettingDao;
    /**
     * The notification settings DAO is keyed by AppointmentNotificationSetting, separate from the
     * appointmentDao key Appointment.
     */
    public final DaoConfig publicActivityScope;
    public final PublicActivityDao publicActivityDao;
    public final DaoConfig waterIntakeLogScope;
    public final WaterIntakeLogDao waterIntakeLogDao;
    public final DaoConfig waterIntakeGoalScope;
    public final WaterIntakeGoalDao waterIntakeGoalDao;
    /**
     * Food and CommonMeasure are both keyed by classes from the same co.torravel.nutrium packages
     * as their DAOs.
     */
    public final DaoConfig foodScope;
    public final FoodDao foodDao;
    public final DaoConfig commonMeasureScope;
    public final CommonMeasureDao commonMeasureDao;
    /**
     * The three PrivaVex pairs are registered under PrivaVexEntity, PrivaVexMeal and
     * PrivaVexBelteDor in that order.
     */
    public final DaoConfig privaVexScope;
    public final PrivaVexDao privaVexDao;
    public final DaoConfig privaVexMealScope;
    public final PrivaVexMealDao privaVexMealDao;
    public final DaoConfig privaVexBelteDorScope;
    public final PrivaVexBelteDorDao privaVexBelteDorDao;
    /**
     * selsaRoDao is keyed by TimestampedEntity in the registrations, not by a class named after
     * the DAO.
     */
    public final DaoConfig selsaRoScope;
    public final SelsaRoDao selsaRoDao;
    public final DaoConfig workplaceScope;
    public final WorkplaceDao workplaceDao;
    public final DaoConfig tagScope;
    public final TagDao tagDao;
    /**
     * patientScope is declared here among the fields, yet the constructor builds it first and
     * registers patientDao first. The order of field declarations has no effect, since every field
     * is assigned in the constructor.
     */
    public final DaoConfig patientScope;
    public final PatientDao patientDao;
    public final DaoConfig taggedPatientScope;
    public final TaggedPatientDao taggedPatientDao;
    public final DaoConfig paymentRequestScope;
    public final PaymentRequestDao paymentRequestDao;
    /**
     * shoppingListDao is registered under DietEntry, and the remote key DAO two pairs down is
     * registered under IntakeRecord, both from app.dao.entity.
     */
    public final DaoConfig shoppingListScope;
    public final ShoppingListDao shoppingListDao;
    public final DaoConfig shoppingListItemScope;
    public final ShoppingListItemDao shoppingListItemDao;
    public final DaoConfig remoteShoppingListKeyScope;
    public final RemoteShoppingListKeyDao remoteShoppingListKeyDao;
    /**
     * addressDao's registration key is EntityRecord.
     */
    public final DaoConfig addressScope;
    public final AddressDao addressDao;
    public final DaoConfig brandScope;
    public final BrandDao brandDao;
    /**
     * orderScope and brandOrderScope are distinct configs, each copied from the map entry for its
     * own DAO class.
     */
    public final DaoConfig orderScope;
    public final OrderDao orderDao;
    public final DaoConfig brandOrderScope;
    public final BrandOrderDao brandOrderDao;
    public final DaoConfig productScope;
    public final ProductDao productDao;
    /**
     * torleVelDao is keyed by TorleVel, a different key from TorleVelGroup, so the two
     * registrations never overwrite each other.
     */
    public final DaoConfig torleVelScope;
    public final TorleVelDao torleVelDao;
    /**
     * productCartItemDao is keyed by ProductCartItem, separate from the Product key used by
     * productDao.
     */
    public final DaoConfig productCartItemScope;
    public final ProductCartItemDao productCartItemDao;
    public final DaoConfig externalPhysicalActivityLogScope;
    public final ExternalPhysicalActivityLogDao externalPhysicalActivityLogDao;
    /**
     * Last pair declared: its DAO is registered under UserProfile, and its scope is the last one
     * cleared in clear().
     */
    public final DaoConfig patientConversationScope;
    public final PatientConversationDao patientConversationDao;

    /**
     * daoConfigMap is keyed by DAO class, not entity class. A key missing from the map makes get
     * return null, and that null is passed straight into the DaoConfig copy constructor.
     */
    public DaoSession(SQLiteDatabase db, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // StandardDatabase adapts the Android SQLiteDatabase to greenDAO's Database interface. The
        // base session keeps that wrapper, so every DAO built below works on this one db handle.
        super(new StandardDatabase(db));

        // Each scope is copied from the map entry for its DAO class, so the map has to supply an
        // entry for each of the 49 DAO classes read in this block.
        patientScope = new DaoConfig(daoConfigMap.get(PatientDao.class));
        // Every scope gets its identity scope right after it is created and before any DAO receives it. Keep that
        // pairing when adding a table.
        patientScope.initIdentityScope(IdentityScopeType.Session);

        // IdentityScopeType.Session caches each entity loaded through the DAO by primary key for
        // the life of the session. Loading row 7 twice returns the same object, until clear() or
        // this scope's clearIdentityScope() empties the cache.
        mealPlanScope = new DaoConfig(daoConfigMap.get(MealPlanDao.class));
        mealPlanScope.initIdentityScope(IdentityScopeType.Session);

        mealPlanVersionScope = new DaoConfig(daoConfigMap.get(MealPlanVersionDao.class));
        mealPlanVersionScope.initIdentityScope(IdentityScopeType.Session);

        mealPlanVersionWeekdayScope = new DaoConfig(daoConfigMap.get(MealPlanVersionWeekdayDao.class));
        mealPlanVersionWeekdayScope.initIdentityScope(IdentityScopeType.Session);

        mealScope = new DaoConfig(daoConfigMap.get(MealDao.class));
        mealScope.initIdentityScope(IdentityScopeType.Session);

        belteDorScope = new DaoConfig(daoConfigMap.get(BelteDorDao.class));
        belteDorScope.initIdentityScope(IdentityScopeType.Session);

        belteDorChoiceScope = new DaoConfig(daoConfigMap.get(BelteDorChoiceDao.class));
        belteDorChoiceScope.initIdentityScope(IdentityScopeType.Session);

        professionalScope = new DaoConfig(daoConfigMap.get(ProfessionalDao.class));
        professionalScope.initIdentityScope(IdentityScopeType.Session);

        measurementScope = new DaoConfig(daoConfigMap.get(MeasurementDao.class));
        measurementScope.initIdentityScope(IdentityScopeType.Session);

        goalScope = new DaoConfig(daoConfigMap.get(GoalDao.class));
        goalScope.initIdentityScope(IdentityScopeType.Session);

        misaVexScope = new DaoConfig(daoConfigMap.get(MisaVexDao.class));
        misaVexScope.initIdentityScope(IdentityScopeType.Session);

        appointmentScope = new DaoConfig(daoConfigMap.get(AppointmentDao.class));
        appointmentScope.initIdentityScope(IdentityScopeType.Session);

        physicalActivityScope = new DaoConfig(daoConfigMap.get(PhysicalActivityDao.class));
        physicalActivityScope.initIdentityScope(IdentityScopeType.Session);

        physicalActivityGoalScope = new DaoConfig(daoConfigMap.get(PhysicalActivityGoalDao.class));
        physicalActivityGoalScope.initIdentityScope(IdentityScopeType.Session);

        physicalActivityLogScope = new DaoConfig(daoConfigMap.get(PhysicalActivityLogDao.class));
        physicalActivityLogScope.initIdentityScope(IdentityScopeType.Session);

        physicalActivityComponentScope = new DaoConfig(daoConfigMap.get(PhysicalActivityComponentDao.class));
        physicalActivityComponentScope.initIdentityScope(IdentityScopeType.Session);

        physicalActivityComponentChoiceScope = new DaoConfig(daoConfigMap.get(PhysicalActivityComponentChoiceDao.class));
        physicalActivityComponentChoiceScope.initIdentityScope(IdentityScopeType.Session);

        conversationScope = new DaoConfig(daoConfigMap.get(ConversationDao.class));
        conversationScope.initIdentityScope(IdentityScopeType.Session);

        messageScope = new DaoConfig(daoConfigMap.get(MessageDao.class));
        messageScope.initIdentityScope(IdentityScopeType.Session);

        recipeScope = new DaoConfig(daoConfigMap.get(RecipeDao.class));
        recipeScope.initIdentityScope(IdentityScopeType.Session);

        recipeComponentScope = new DaoConfig(daoConfigMap.get(RecipeComponentDao.class));
        recipeComponentScope.initIdentityScope(IdentityScopeType.Session);

        recipeComponentChoiceScope = new DaoConfig(daoConfigMap.get(RecipeComponentChoiceDao.class));
        recipeComponentChoiceScope.initIdentityScope(IdentityScopeType.Session);

        preparationStepScope = new DaoConfig(daoConfigMap.get(PreparationStepDao.class));
        preparationStepScope.initIdentityScope(IdentityScopeType.Session);

        appointmentNotificationSettingScope = new DaoConfig(daoConfigMap.get(AppointmentNotificationSettingDao.class));
        appointmentNotificationSettingScope.initIdentityScope(IdentityScopeType.Session);

        publicActivityScope = new DaoConfig(daoConfigMap.get(PublicActivityDao.class));
        publicActivityScope.initIdentityScope(IdentityScopeType.Session);

        waterIntakeLogScope = new DaoConfig(daoConfigMap.get(WaterIntakeLogDao.class));
        waterIntakeLogScope.initIdentityScope(IdentityScopeType.Session);

        waterIntakeGoalScope = new DaoConfig(daoConfigMap.get(WaterIntakeGoalDao.class));
        waterIntakeGoalScope.initIdentityScope(IdentityScopeType.Session);

        foodScope = new DaoConfig(daoConfigMap.get(FoodDao.class));
        foodScope.initIdentityScope(IdentityScopeType.Session);

        commonMeasureScope = new DaoConfig(daoConfigMap.get(CommonMeasureDao.class));
        commonMeasureScope.initIdentityScope(IdentityScopeType.Session);

        privaVexScope = new DaoConfig(daoConfigMap.get(PrivaVexDao.class));
        privaVexScope.initIdentityScope(IdentityScopeType.Session);

        privaVexMealScope = new DaoConfig(daoConfigMap.get(PrivaVexMealDao.class));
        privaVexMealScope.initIdentityScope(IdentityScopeType.Session);

        privaVexBelteDorScope = new DaoConfig(daoConfigMap.get(PrivaVexBelteDorDao.class));
        privaVexBelteDorScope.initIdentityScope(IdentityScopeType.Session);

        selsaRoScope = new DaoConfig(daoConfigMap.get(SelsaRoDao.class));
        selsaRoScope.initIdentityScope(IdentityScopeType.Session);

        workplaceScope = new DaoConfig(daoConfigMap.get(WorkplaceDao.class));
        workplaceScope.initIdentityScope(IdentityScopeType.Session);

        tagScope = new DaoConfig(daoConfigMap.get(TagDao.class));
        tagScope.initIdentityScope(IdentityScopeType.Session);

        taggedPatientScope = new DaoConfig(daoConfigMap.get(TaggedPatientDao.class));
        taggedPatientScope.initIdentityScope(IdentityScopeType.Session);

        paymentRequestScope = new DaoConfig(daoConfigMap.get(PaymentRequestDao.class));
        paymentRequestScope.initIdentityScope(IdentityScopeType.Session);

        shoppingListScope = new DaoConfig(daoConfigMap.get(ShoppingListDao.class));
        shoppingListScope.initIdentityScope(IdentityScopeType.Session);

        shoppingListItemScope = new DaoConfig(daoConfigMap.get(ShoppingListItemDao.class));
        shoppingListItemScope.initIdentityScope(IdentityScopeType.Session);

        remoteShoppingListKeyScope = new DaoConfig(daoConfigMap.get(RemoteShoppingListKeyDao.class));
        remoteShoppingListKeyScope.initIdentityScope(IdentityScopeType.Session);

        addressScope = new DaoConfig(daoConfigMap.get(AddressDao.class));
        addressScope.initIdentityScope(IdentityScopeType.Session);

        brandScope = new DaoConfig(daoConfigMap.get(BrandDao.class));
        brandScope.initIdentityScope(IdentityScopeType.Session);

        orderScope = new DaoConfig(daoConfigMap.get(OrderDao.class));
        orderScope.initIdentityScope(IdentityScopeType.Session);

        brandOrderScope = new DaoConfig(daoConfigMap.get(BrandOrderDao.class));
        brandOrderScope.initIdentityScope(IdentityScopeType.Session);

        productScope = new DaoConfig(daoConfigMap.get(ProductDao.class));
        productScope.initIdentityScope(IdentityScopeType.Session);

        torleVelScope = new DaoConfig(daoConfigMap.get(TorleVelDao.class));
        torleVelScope.initIdentityScope(IdentityScopeType.Session);

        productCartItemScope = new DaoConfig(daoConfigMap.get(ProductCartItemDao.class));
        productCartItemScope.initIdentityScope(IdentityScopeType.Session);

        externalPhysicalActivityLogScope = new DaoConfig(daoConfigMap.get(ExternalPhysicalActivityLogDao.class));
        externalPhysicalActivityLogScope.initIdentityScope(IdentityScopeType.Session);

        // This is the last scope created, so all 49 configs now exist. The DAO block below relies
        // on that, because it reads the scopes in a different order from the one used here.
        patientConversationScope = new DaoConfig(daoConfigMap.get(PatientConversationDao.class));
        patientConversationScope.initIdentityScope(IdentityScopeType.Session);

        // Each DAO receives its scope and this session while the session is still being
        // constructed. DAO fields assigned on later lines are therefore still null while an
        // earlier DAO's constructor runs, so a DAO constructor must not reach sibling DAOs through
        // the session.
        mealPlanDao = new MealPlanDao(mealPlanScope, this);
        mealPlanVersionDao = new MealPlanVersionDao(mealPlanVersionScope, this);
        mealPlanVersionWeekdayDao = new MealPlanVersionWeekdayDao(mealPlanVersionWeekdayScope, this);
        mealDao = new MealDao(mealScope, this);
        belteDorDao = new BelteDorDao(belteDorScope, this);
        belteDorChoiceDao = new BelteDorChoiceDao(belteDorChoiceScope, this);
        professionalDao = new ProfessionalDao(professionalScope, this);
        measurementDao = new MeasurementDao(measurementScope, this);
        goalDao = new GoalDao(goalScope, this);
        misaVexDao = new MisaVexDao(misaVexScope, this);
        appointmentDao = new AppointmentDao(appointmentScope, this);
        physicalActivityDao = new PhysicalActivityDao(physicalActivityScope, this);
        physicalActivityGoalDao = new PhysicalActivityGoalDao(physicalActivityGoalScope, this);
        physicalActivityLogDao = new PhysicalActivityLogDao(physicalActivityLogScope, this);
        physicalActivityComponentDao = new PhysicalActivityComponentDao(physicalActivityComponentScope, this);
        physicalActivityComponentChoiceDao = new PhysicalActivityComponentChoiceDao(physicalActivityComponentChoiceScope, this);
        conversationDao = new ConversationDao(conversationScope, this);
        messageDao = new MessageDao(messageScope, this);
        recipeDao = new RecipeDao(recipeScope, this);
        recipeComponentDao = new RecipeComponentDao(recipeComponentScope, this);
        recipeComponentChoiceDao = new RecipeComponentChoiceDao(recipeComponentChoiceScope, this);
        preparationStepDao = new PreparationStepDao(preparationStepScope, this);
        appointmentNotificationSettingDao = new AppointmentNotificationSettingDao(appointmentNotificationSettingScope, this);
        publicActivityDao = new PublicActivityDao(publicActivityScope, this);
        waterIntakeLogDao = new WaterIntakeLogDao(waterIntakeLogScope, this);
        waterIntakeGoalDao = new WaterIntakeGoalDao(waterIntakeGoalScope, this);
        foodDao = new FoodDao(foodScope, this);
        commonMeasureDao = new CommonMeasureDao(commonMeasureScope, this);
        privaVexDao = new PrivaVexDao(privaVexScope, this);
        privaVexMealDao = new PrivaVexMealDao(privaVexMealScope, this);
        privaVexBelteDorDao = new PrivaVexBelteDorDao(privaVexBelteDorScope, this);
        workplaceDao = new WorkplaceDao(workplaceScope, this);
        tagDao = new TagDao(tagScope, this);
        // Construction order differs from scope order here: patientScope was made first, but
        // patientDao comes after tagDao. Either order works because every scope already exists by
        // this point.
        patientDao = new PatientDao(patientScope, this);
        // selsaRoDao follows patientDao in this block, although its scope was created before
        // workplaceScope and tagScope.
        selsaRoDao = new SelsaRoDao(selsaRoScope, this);
        taggedPatientDao = new TaggedPatientDao(taggedPatientScope, this);
        paymentRequestDao = new PaymentRequestDao(paymentRequestScope, this);
        shoppingListDao = new ShoppingListDao(shoppingListScope, this);
        shoppingListItemDao = new ShoppingListItemDao(shoppingListItemScope, this);
        remoteShoppingListKeyDao = new RemoteShoppingListKeyDao(remoteShoppingListKeyScope, this);
        addressDao = new AddressDao(addressScope, this);
        brandDao = new BrandDao(brandScope, this);
        orderDao = new OrderDao(orderScope, this);
        brandOrderDao = new BrandOrderDao(brandOrderScope, this);
        productDao = new ProductDao(productScope, this);
        torleVelDao = new TorleVelDao(torleVelScope, this);
        productCartItemDao = new ProductCartItemDao(productCartItemScope, this);
        externalPhysicalActivityLogDao = new ExternalPhysicalActivityLogDao(externalPhysicalActivityLogScope, this);
        // After this line every DAO field is set, so none of the registrations below passes null.
        patientConversationDao = new PatientConversationDao(patientConversationScope, this);

        // registerDao maps an entity class to a DAO in the base session. Session-level insert,
        // load or queryBuilder calls look up the DAO by the class given or by the entity's runtime
        // class, so a class not registered here fails there. Each of the 49 DAOs is registered
        // exactly once, each under a distinct class.
        registerDao(Patient.class, patientDao);
        registerDao(MealPlan.class, mealPlanDao);
        registerDao(MealPlanVersion.class, mealPlanVersionDao);
        // The key is WeekdaySchedule, so a WeekdaySchedule passed to session-level calls reaches
        // mealPlanVersionWeekdayDao.
        registerDao(WeekdaySchedule.class, mealPlanVersionWeekdayDao);
        registerDao(Meal.class, mealDao);
        registerDao(BelteDor.class, belteDorDao);
        registerDao(BelteDorChoice.class, belteDorChoiceDao);
        registerDao(Professional.class, professionalDao);
        registerDao(Measurement.class, measurementDao);
        registerDao(Goal.class, goalDao);
        registerDao(MisaVexEntity.class, misaVexDao);
        registerDao(Appointment.class, appointmentDao);
        registerDao(PhysicalActivity.class, physicalActivityDao);
        registerDao(PhysicalActivityGoal.class, physicalActivityGoalDao);
        registerDao(PhysicalActivityLog.class, physicalActivityLogDao);
        // PhysicalActivitySchedule objects go to physicalActivityComponentDao, and the next line
        // keys the choice DAO by PhysicalActivityComponentChoice.
        registerDao(PhysicalActivitySchedule.class, physicalActivityComponentDao);
        registerDao(PhysicalActivityComponentChoice.class, physicalActivityComponentChoiceDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(MessageEntity.class, messageDao);
        registerDao(RecipeEntity.class, recipeDao);
        // RecipeChoiceEntity maps to recipeComponentDao, and RecipeComponentChoiceEntity on the
        // next line maps to recipeComponentChoiceDao. Keep each key paired with its own DAO.
        registerDao(RecipeChoiceEntity.class, recipeComponentDao);
        registerDao(RecipeComponentChoiceEntity.class, recipeComponentChoiceDao);
        registerDao(PreparationStepEntity.class, preparationStepDao);
        registerDao(AppointmentNotificationSetting.class, appointmentNotificationSettingDao);
        registerDao(PublicActivityEntity.class, publicActivityDao);
        registerDao(WaterIntakeLogEntity.class, waterIntakeLogDao);
        registerDao(WaterIntakeGoal.class, waterIntakeGoalDao);
        registerDao(Food.class, foodDao);
        registerDao(CommonMeasure.class, commonMeasureDao);
        registerDao(PrivaVexEntity.class, privaVexDao);
        registerDao(PrivaVexMeal.class, privaVexMealDao);
        registerDao(PrivaVexBelteDor.class, privaVexBelteDorDao);
        // TimestampedEntity is registered to selsaRoDao. A different DAO registered under
        // the same class would compete for this key.
        registerDao(TimestampedEntity.class, selsaRoDao);
        registerDao(Workplace.class, workplaceDao);
        registerDao(TagItem.class, tagDao);
        registerDao(TaggedPatientHelper.class, taggedPatientDao);
        registerDao(PaymentRequest.class, paymentRequestDao);
        // DietEntry and IntakeRecord, both from app.dao.entity, map to shoppingListDao and
        // remoteShoppingListKeyDao. ShoppingListItem, registered between them, maps to its own
        // DAO.
        registerDao(DietEntry.class, shoppingListDao);
        registerDao(ShoppingListItem.class, shoppingListItemDao);
        registerDao(IntakeRecord.class, remoteShoppingListKeyDao);
        // EntityRecord is the key that routes session-level calls to addressDao.
        registerDao(EntityRecord.class, addressDao);
        registerDao(Brand.class, brandDao);
        // BrandOrderWithItems goes to orderDao, while TorleVelGroup goes to
        // brandOrderDao. Do not swap these two pairs.
        registerDao(BrandOrderWithItems.class, orderDao);
        // TorleVelGroup and TorleVel are different keys, so brandOrderDao here and torleVelDao two
        // lines down each keep their own entry.
        registerDao(TorleVelGroup.class, brandOrderDao);
        registerDao(Product.class, productDao);
        registerDao(TorleVel.class, torleVelDao);
        registerDao(ProductCartItem.class, productCartItemDao);
        registerDao(ExternalPhysicalActivityLog.class, externalPhysicalActivityLogDao);
        // Last registration: UserProfile objects reach patientConversationDao, completing one key
        // for each of the 49 DAOs.
        registerDao(UserProfile.class, patientConversationDao);
    }

    // Empties the identity scope of every DAO configuration.
    public final void clear() {
        // Clears the identity scope of all 49 configurations, one line per scope field. The order here does not match the
        // constructor's scope order, so check the list when adding a table rather than relying on
        // position. A scope left out keeps its cached entities after this call. This touches only the
        // scopes held by this session, not the objects in daoConfigMap.
        mealPlanScope.clearIdentityScope();
        // Clearing a scope empties only its cache. Rows stay in the database, and objects a caller
        // already holds keep their fields, but the next load of the same key builds a new object
        // that is not == the old one.
        mealPlanVersionScope.clearIdentityScope();
        mealPlanVersionWeekdayScope.clearIdentityScope();
        mealScope.clearIdentityScope();
        belteDorScope.clearIdentityScope();
        belteDorChoiceScope.clearIdentityScope();
        professionalScope.clearIdentityScope();
        measurementScope.clearIdentityScope();
        goalScope.clearIdentityScope();
        misaVexScope.clearIdentityScope();
        appointmentScope.clearIdentityScope();
        physicalActivityScope.clearIdentityScope();
        physicalActivityGoalScope.clearIdentityScope();
        physicalActivityLogScope.clearIdentityScope();
        physicalActivityComponentScope.clearIdentityScope();
        physicalActivityComponentChoiceScope.clearIdentityScope();
        conversationScope.clearIdentityScope();
        messageScope.clearIdentityScope();
        recipeScope.clearIdentityScope();
        recipeComponentScope.clearIdentityScope();
        recipeComponentChoiceScope.clearIdentityScope();
        preparationStepScope.clearIdentityScope();
        appointmentNotificationSettingScope.clearIdentityScope();
        publicActivityScope.clearIdentityScope();
        waterIntakeLogScope.clearIdentityScope();
        waterIntakeGoalScope.clearIdentityScope();
        foodScope.clearIdentityScope();
        commonMeasureScope.clearIdentityScope();
        privaVexScope.clearIdentityScope();
        privaVexMealScope.clearIdentityScope();
        privaVexBelteDorScope.clearIdentityScope();
        workplaceScope.clearIdentityScope();
        tagScope.clearIdentityScope();
        // patientScope is cleared here, in the middle of the list, although the constructor
        // creates it first.
        patientScope.clearIdentityScope();
        selsaRoScope.clearIdentityScope();
        taggedPatientScope.clearIdentityScope();
        paymentRequestScope.clearIdentityScope();
        shoppingListScope.clearIdentityScope();
        shoppingListItemScope.clearIdentityScope();
        remoteShoppingListKeyScope.clearIdentityScope();
        addressScope.clearIdentityScope();
        brandScope.clearIdentityScope();
        orderScope.clearIdentityScope();
        brandOrderScope.clearIdentityScope();
        productScope.clearIdentityScope();
        torleVelScope.clearIdentityScope();
        productCartItemScope.clearIdentityScope();
        externalPhysicalActivityLogScope.clearIdentityScope();
        // This ends the list. The number of calls here has to equal the number of scope fields,
        // currently 49.
        patientConversationScope.clearIdentityScope();
    }

}
