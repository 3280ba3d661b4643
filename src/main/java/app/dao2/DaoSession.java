package app.dao2;

import android.database.sqlite.SQLiteDatabase;

import app.model.EntityRecord;
import appointment.Appointment;
import brand.Brand;
import conversation.Conversation;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import app.privavex.PrivaVexEntity;
import fooddiarymeal.PrivaVexMeal;
import app.misavex.MisaVexEntity;
import app.databinding.e_2;
import goal.Goal;
import meal.Meal;
import mealplan.MealPlan;
import mealplanversion.MealPlanVersion;
import measurement.Measurement;
import app.messages.MessageEntity;
import mm.a_2;
import model.TimestampedEntity;
import notificationsetting.AppointmentNotificationSetting;
import order.BrandOrderWithItems;
import app.patients.TaggedPatientHelper;
import payment.PaymentRequest;
import physicalactivitycomponentchoice.PhysicalActivityComponentChoice;
import physicalactivitygoal.PhysicalActivityGoal;
import physicalactivitylog.PhysicalActivityLog;
import app.physicalactivity.schedule.PhysicalActivitySchedule;
import preparationstep.PreparationStepEntity;
import app.torlevel.TorleVelGroup;
import professional.Professional;
import publicactivity.PublicActivityEntity;
import recipe.RecipeEntity;
import app.recipechoice.RecipeChoiceEntity;
import recipecomponentchoice.RecipeComponentChoiceEntity;
import app.schedule.WeekdaySchedule;
import app.dao.entity.DietEntry;
import app.dao.entity.IntakeRecord;
import shoppinglist.ShoppingListItem;
import app.tag.TagItem;
import app.user.UserProfile;
import waterintakegoal.WaterIntakeGoal;
import waterintakelog.WaterIntakeLogEntity;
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
 * scope field with its DAO field, the scope setup in the constructor, the DAO construction, the g
 * registration, and a line in clear().
 */
public final class DaoSession extends e_2 {

    /**
     * Each scope field pairs with the DAO field after it, and that DAO is built from this scope.
     */
    public final a_2 mealPlanScope;
    public final MealPlanDao mealPlanDao;
    public final a_2 mealPlanVersionScope;
    public final MealPlanVersionDao mealPlanVersionDao;
    public final a_2 mealPlanVersionWeekdayScope;
    public final MealPlanVersionWeekdayDao mealPlanVersionWeekdayDao;
    public final a_2 mealScope;
    public final MealDao mealDao;
    public final a_2 belteDorScope;
    public final BelteDorDao belteDorDao;
    public final a_2 belteDorChoiceScope;
    public final BelteDorChoiceDao belteDorChoiceDao;
    public final a_2 professionalScope;
    public final ProfessionalDao professionalDao;
    public final a_2 measurementScope;
    public final MeasurementDao measurementDao;
    public final a_2 goalScope;
    public final GoalDao goalDao;
    public final a_2 misaVexScope;
    public final MisaVexDao misaVexDao;
    public final a_2 appointmentScope;
    public final AppointmentDao appointmentDao;
    public final a_2 physicalActivityScope;
    public final PhysicalActivityDao physicalActivityDao;
    public final a_2 physicalActivityGoalScope;
    public final PhysicalActivityGoalDao physicalActivityGoalDao;
    public final a_2 physicalActivityLogScope;
    public final PhysicalActivityLogDao physicalActivityLogDao;
    public final a_2 physicalActivityComponentScope;
    public final PhysicalActivityComponentDao physicalActivityComponentDao;
    public final a_2 physicalActivityComponentChoiceScope;
    public final PhysicalActivityComponentChoiceDao physicalActivityComponentChoiceDao;
    public final a_2 conversationScope;
    public final ConversationDao conversationDao;
    public final a_2 messageScope;
    public final MessageDao messageDao;
    public final a_2 recipeScope;
    public final RecipeDao recipeDao;
    public final a_2 recipeComponentScope;
    public final RecipeComponentDao recipeComponentDao;
    public final a_2 recipeComponentChoiceScope;
    public final RecipeComponentChoiceDao recipeComponentChoiceDao;
    public final a_2 preparationStepScope;
    public final PreparationStepDao preparationStepDao;
    public final a_2 appointmentNotificationSettingScope;
    public final AppointmentNotificationSettingDao appointmentNotificationSettingDao;
    public final a_2 publicActivityScope;
    public final PublicActivityDao publicActivityDao;
    public final a_2 waterIntakeLogScope;
    public final WaterIntakeLogDao waterIntakeLogDao;
    public final a_2 waterIntakeGoalScope;
    public final WaterIntakeGoalDao waterIntakeGoalDao;
    public final a_2 foodScope;
    public final FoodDao foodDao;
    public final a_2 commonMeasureScope;
    public final CommonMeasureDao commonMeasureDao;
    public final a_2 privaVexScope;
    public final PrivaVexDao privaVexDao;
    public final a_2 privaVexMealScope;
    public final PrivaVexMealDao privaVexMealDao;
    public final a_2 privaVexBelteDorScope;
    public final PrivaVexBelteDorDao privaVexBelteDorDao;
    public final a_2 selsaRoScope;
    public final SelsaRoDao selsaRoDao;
    public final a_2 workplaceScope;
    public final WorkplaceDao workplaceDao;
    public final a_2 tagScope;
    public final TagDao tagDao;
    public final a_2 patientScope;
    public final PatientDao patientDao;
    public final a_2 taggedPatientScope;
    public final TaggedPatientDao taggedPatientDao;
    public final a_2 paymentRequestScope;
    public final PaymentRequestDao paymentRequestDao;
    public final a_2 shoppingListScope;
    public final ShoppingListDao shoppingListDao;
    public final a_2 shoppingListItemScope;
    public final ShoppingListItemDao shoppingListItemDao;
    public final a_2 remoteShoppingListKeyScope;
    public final RemoteShoppingListKeyDao remoteShoppingListKeyDao;
    public final a_2 addressScope;
    public final AddressDao addressDao;
    public final a_2 brandScope;
    public final BrandDao brandDao;
    public final a_2 orderScope;
    public final OrderDao orderDao;
    public final a_2 brandOrderScope;
    public final BrandOrderDao brandOrderDao;
    public final a_2 productScope;
    public final ProductDao productDao;
    public final a_2 torleVelScope;
    public final TorleVelDao torleVelDao;
    public final a_2 productCartItemScope;
    public final ProductCartItemDao productCartItemDao;
    public final a_2 externalPhysicalActivityLogScope;
    public final ExternalPhysicalActivityLogDao externalPhysicalActivityLogDao;
    public final a_2 patientConversationScope;
    public final PatientConversationDao patientConversationDao;

    /**
     * daoConfigMap is keyed by DAO class, not entity class. A key missing from the map makes get
     * return null, and that null is passed straight into the a_2 constructor.
     */
    public DaoSession(SQLiteDatabase db, Map<Class<?>, a_2> daoConfigMap) {
        super(db);

        // The patient scope is set up first here, yet its DAO is built near the end of the next
        // block. Scope order and DAO order are independent, because every scope exists before any
        // DAO is built.
        patientScope = new a_2(daoConfigMap.get(PatientDao.class));
        // Every scope gets b() right after it is created and before any DAO receives it. Keep that
        // pairing when adding a table.
        patientScope.b();

        mealPlanScope = new a_2(daoConfigMap.get(MealPlanDao.class));
        mealPlanScope.b();

        mealPlanVersionScope = new a_2(daoConfigMap.get(MealPlanVersionDao.class));
        mealPlanVersionScope.b();

        mealPlanVersionWeekdayScope = new a_2(daoConfigMap.get(MealPlanVersionWeekdayDao.class));
        mealPlanVersionWeekdayScope.b();

        mealScope = new a_2(daoConfigMap.get(MealDao.class));
        mealScope.b();

        belteDorScope = new a_2(daoConfigMap.get(BelteDorDao.class));
        belteDorScope.b();

        belteDorChoiceScope = new a_2(daoConfigMap.get(BelteDorChoiceDao.class));
        belteDorChoiceScope.b();

        professionalScope = new a_2(daoConfigMap.get(ProfessionalDao.class));
        professionalScope.b();

        measurementScope = new a_2(daoConfigMap.get(MeasurementDao.class));
        measurementScope.b();

        goalScope = new a_2(daoConfigMap.get(GoalDao.class));
        goalScope.b();

        misaVexScope = new a_2(daoConfigMap.get(MisaVexDao.class));
        misaVexScope.b();

        appointmentScope = new a_2(daoConfigMap.get(AppointmentDao.class));
        appointmentScope.b();

        physicalActivityScope = new a_2(daoConfigMap.get(PhysicalActivityDao.class));
        physicalActivityScope.b();

        physicalActivityGoalScope = new a_2(daoConfigMap.get(PhysicalActivityGoalDao.class));
        physicalActivityGoalScope.b();

        physicalActivityLogScope = new a_2(daoConfigMap.get(PhysicalActivityLogDao.class));
        physicalActivityLogScope.b();

        physicalActivityComponentScope = new a_2(daoConfigMap.get(PhysicalActivityComponentDao.class));
        physicalActivityComponentScope.b();

        physicalActivityComponentChoiceScope = new a_2(daoConfigMap.get(PhysicalActivityComponentChoiceDao.class));
        physicalActivityComponentChoiceScope.b();

        conversationScope = new a_2(daoConfigMap.get(ConversationDao.class));
        conversationScope.b();

        messageScope = new a_2(daoConfigMap.get(MessageDao.class));
        messageScope.b();

        recipeScope = new a_2(daoConfigMap.get(RecipeDao.class));
        recipeScope.b();

        recipeComponentScope = new a_2(daoConfigMap.get(RecipeComponentDao.class));
        recipeComponentScope.b();

        recipeComponentChoiceScope = new a_2(daoConfigMap.get(RecipeComponentChoiceDao.class));
        recipeComponentChoiceScope.b();

        preparationStepScope = new a_2(daoConfigMap.get(PreparationStepDao.class));
        preparationStepScope.b();

        appointmentNotificationSettingScope = new a_2(daoConfigMap.get(AppointmentNotificationSettingDao.class));
        appointmentNotificationSettingScope.b();

        publicActivityScope = new a_2(daoConfigMap.get(PublicActivityDao.class));
        publicActivityScope.b();

        waterIntakeLogScope = new a_2(daoConfigMap.get(WaterIntakeLogDao.class));
        waterIntakeLogScope.b();

        waterIntakeGoalScope = new a_2(daoConfigMap.get(WaterIntakeGoalDao.class));
        waterIntakeGoalScope.b();

        foodScope = new a_2(daoConfigMap.get(FoodDao.class));
        foodScope.b();

        commonMeasureScope = new a_2(daoConfigMap.get(CommonMeasureDao.class));
        commonMeasureScope.b();

        privaVexScope = new a_2(daoConfigMap.get(PrivaVexDao.class));
        privaVexScope.b();

        privaVexMealScope = new a_2(daoConfigMap.get(PrivaVexMealDao.class));
        privaVexMealScope.b();

        privaVexBelteDorScope = new a_2(daoConfigMap.get(PrivaVexBelteDorDao.class));
        privaVexBelteDorScope.b();

        selsaRoScope = new a_2(daoConfigMap.get(SelsaRoDao.class));
        selsaRoScope.b();

        workplaceScope = new a_2(daoConfigMap.get(WorkplaceDao.class));
        workplaceScope.b();

        tagScope = new a_2(daoConfigMap.get(TagDao.class));
        tagScope.b();

        taggedPatientScope = new a_2(daoConfigMap.get(TaggedPatientDao.class));
        taggedPatientScope.b();

        paymentRequestScope = new a_2(daoConfigMap.get(PaymentRequestDao.class));
        paymentRequestScope.b();

        shoppingListScope = new a_2(daoConfigMap.get(ShoppingListDao.class));
        shoppingListScope.b();

        shoppingListItemScope = new a_2(daoConfigMap.get(ShoppingListItemDao.class));
        shoppingListItemScope.b();

        remoteShoppingListKeyScope = new a_2(daoConfigMap.get(RemoteShoppingListKeyDao.class));
        remoteShoppingListKeyScope.b();

        addressScope = new a_2(daoConfigMap.get(AddressDao.class));
        addressScope.b();

        brandScope = new a_2(daoConfigMap.get(BrandDao.class));
        brandScope.b();

        orderScope = new a_2(daoConfigMap.get(OrderDao.class));
        orderScope.b();

        brandOrderScope = new a_2(daoConfigMap.get(BrandOrderDao.class));
        brandOrderScope.b();

        productScope = new a_2(daoConfigMap.get(ProductDao.class));
        productScope.b();

        torleVelScope = new a_2(daoConfigMap.get(TorleVelDao.class));
        torleVelScope.b();

        productCartItemScope = new a_2(daoConfigMap.get(ProductCartItemDao.class));
        productCartItemScope.b();

        externalPhysicalActivityLogScope = new a_2(daoConfigMap.get(ExternalPhysicalActivityLogDao.class));
        externalPhysicalActivityLogScope.b();

        patientConversationScope = new a_2(daoConfigMap.get(PatientConversationDao.class));
        patientConversationScope.b();

        // This block must follow all the scope setup above, since each constructor takes its
        // already prepared scope. Every DAO also receives this session while the constructor is
        // still running. A DAO constructor that reads another DAO field of the session sees null
        // if that field is assigned further down. For example, anything built before line 394 sees
        // patientDao as null.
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
        // patientDao is built only here, although its scope was the first one created. Any DAO
        // built above this line that touched session.patientDao during construction would get
        // null.
        patientDao = new PatientDao(patientScope, this);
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
        patientConversationDao = new PatientConversationDao(patientConversationScope, this);

        // Registration runs last, after every DAO field is assigned, so each call gets a non-null
        // DAO. It maps an entity class to the DAO that handles it. Lookups by entity class depend
        // on these pairs, so each entity class should appear only once.
        g(Patient.class, patientDao);
        g(MealPlan.class, mealPlanDao);
        g(MealPlanVersion.class, mealPlanVersionDao);
        // Several pairings go by the code, not by matching names. WeekdaySchedule goes to
        // mealPlanVersionWeekdayDao, and PhysicalActivitySchedule goes to
        // physicalActivityComponentDao. RecipeChoiceEntity goes to recipeComponentDao. Change a
        // pair only together with the DAO that stores that entity.
        g(WeekdaySchedule.class, mealPlanVersionWeekdayDao);
        g(Meal.class, mealDao);
        g(BelteDor.class, belteDorDao);
        g(BelteDorChoice.class, belteDorChoiceDao);
        g(Professional.class, professionalDao);
        g(Measurement.class, measurementDao);
        g(Goal.class, goalDao);
        g(MisaVexEntity.class, misaVexDao);
        g(Appointment.class, appointmentDao);
        g(PhysicalActivity.class, physicalActivityDao);
        g(PhysicalActivityGoal.class, physicalActivityGoalDao);
        g(PhysicalActivityLog.class, physicalActivityLogDao);
        g(PhysicalActivitySchedule.class, physicalActivityComponentDao);
        g(PhysicalActivityComponentChoice.class, physicalActivityComponentChoiceDao);
        g(Conversation.class, conversationDao);
        g(MessageEntity.class, messageDao);
        g(RecipeEntity.class, recipeDao);
        g(RecipeChoiceEntity.class, recipeComponentDao);
        g(RecipeComponentChoiceEntity.class, recipeComponentChoiceDao);
        g(PreparationStepEntity.class, preparationStepDao);
        g(AppointmentNotificationSetting.class, appointmentNotificationSettingDao);
        g(PublicActivityEntity.class, publicActivityDao);
        g(WaterIntakeLogEntity.class, waterIntakeLogDao);
        g(WaterIntakeGoal.class, waterIntakeGoalDao);
        g(Food.class, foodDao);
        g(CommonMeasure.class, commonMeasureDao);
        g(PrivaVexEntity.class, privaVexDao);
        g(PrivaVexMeal.class, privaVexMealDao);
        g(PrivaVexBelteDor.class, privaVexBelteDorDao);
        // TimestampedEntity is registered to selsaRoDao. A different DAO registered under
        // the same class would compete for this key.
        g(TimestampedEntity.class, selsaRoDao);
        g(Workplace.class, workplaceDao);
        g(TagItem.class, tagDao);
        g(TaggedPatientHelper.class, taggedPatientDao);
        g(PaymentRequest.class, paymentRequestDao);
        // DietEntry maps to shoppingListDao and IntakeRecord maps to remoteShoppingListKeyDao.
        // EntityRecord maps to addressDao. These entity names differ from the DAO names on purpose
        // of the mapping here, so look them up by this table rather than by name.
        g(DietEntry.class, shoppingListDao);
        g(ShoppingListItem.class, shoppingListItemDao);
        g(IntakeRecord.class, remoteShoppingListKeyDao);
        g(EntityRecord.class, addressDao);
        g(Brand.class, brandDao);
        // BrandOrderWithItems goes to orderDao, while TorleVelGroup goes to
        // brandOrderDao. Do not swap these two pairs.
        g(BrandOrderWithItems.class, orderDao);
        g(TorleVelGroup.class, brandOrderDao);
        g(Product.class, productDao);
        g(TorleVel.class, torleVelDao);
        g(ProductCartItem.class, productCartItemDao);
        g(ExternalPhysicalActivityLog.class, externalPhysicalActivityLogDao);
        // UserProfile is registered to patientConversationDao, the last DAO built.
        g(UserProfile.class, patientConversationDao);
    }

    // Empties the identity scope of every DAO configuration.
    public final void clear() {
        // Clears J1 on all 49 scopes, one line per scope field. The order here does not match the
        // constructor's scope order, so check the list when adding a table rather than relying on
        // position. A scope left out keeps its J1 contents after this call. This touches only the
        // scopes held by this session, not the objects in daoConfigMap.
        mealPlanScope.J1.clear();
        mealPlanVersionScope.J1.clear();
        mealPlanVersionWeekdayScope.J1.clear();
        mealScope.J1.clear();
        belteDorScope.J1.clear();
        belteDorChoiceScope.J1.clear();
        professionalScope.J1.clear();
        measurementScope.J1.clear();
        goalScope.J1.clear();
        misaVexScope.J1.clear();
        appointmentScope.J1.clear();
        physicalActivityScope.J1.clear();
        physicalActivityGoalScope.J1.clear();
        physicalActivityLogScope.J1.clear();
        physicalActivityComponentScope.J1.clear();
        physicalActivityComponentChoiceScope.J1.clear();
        conversationScope.J1.clear();
        messageScope.J1.clear();
        recipeScope.J1.clear();
        recipeComponentScope.J1.clear();
        recipeComponentChoiceScope.J1.clear();
        preparationStepScope.J1.clear();
        appointmentNotificationSettingScope.J1.clear();
        publicActivityScope.J1.clear();
        waterIntakeLogScope.J1.clear();
        waterIntakeGoalScope.J1.clear();
        foodScope.J1.clear();
        commonMeasureScope.J1.clear();
        privaVexScope.J1.clear();
        privaVexMealScope.J1.clear();
        privaVexBelteDorScope.J1.clear();
        workplaceScope.J1.clear();
        tagScope.J1.clear();
        // The patient scope is cleared here in the middle, although it was created first in the
        // constructor.
        patientScope.J1.clear();
        selsaRoScope.J1.clear();
        taggedPatientScope.J1.clear();
        paymentRequestScope.J1.clear();
        shoppingListScope.J1.clear();
        shoppingListItemScope.J1.clear();
        remoteShoppingListKeyScope.J1.clear();
        addressScope.J1.clear();
        brandScope.J1.clear();
        orderScope.J1.clear();
        brandOrderScope.J1.clear();
        productScope.J1.clear();
        torleVelScope.J1.clear();
        productCartItemScope.J1.clear();
        externalPhysicalActivityLogScope.J1.clear();
        patientConversationScope.J1.clear();
    }

}
