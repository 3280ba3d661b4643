package co.torravel.nutrium.lanbero.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.base.WorkerCreator;

import cart.OrderStore;
import cart.ProductListStore;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import app.country.CountryLookup;

import measurement.ResultMapper;

import app.service.PatientStore;

import vm.o_2;

/**
 * Work finishes once the patient lookup, date lookup and product lookup chain has run; any result
 * is mapped to a worker Result by ResultMapper.TO_RESULT.
 */
public class CheckLanbeRoEligibilityWorker extends RxWorker {

  public final OrderStore prescriptionRepository;
  public final ProductListStore cartRepository;
  public final PatientStore eligibility;
  public final CountryLookup analytics;

  /**
   * Lets WorkManager build this worker with its stores, since the framework itself only supplies
   * context and parameters.
   */
  public static final class CheckLanbeRoEligibilityWorkerFactory
    implements WorkerCreator {

    public final OrderStore prescriptionRepository;
    public final ProductListStore cartRepository;
    public final PatientStore eligibility;
    public final CountryLookup analytics;

    public CheckLanbeRoEligibilityWorkerFactory(
      OrderStore prescriptionRepository,
      ProductListStore cartRepository,
      PatientStore eligibility,
      CountryLookup analytics
    ) {
      this.prescriptionRepository = prescriptionRepository;
      this.cartRepository = cartRepository;
      this.eligibility = eligibility;
      this.analytics = analytics;
    }

    @Override
    public final ListenableWorker createWorker(Context context, WorkerParameters params) {
      return new CheckLanbeRoEligibilityWorker(
        context,
        params,
        prescriptionRepository,
        cartRepository,
        eligibility,
        analytics
      );
    }
  }

  public CheckLanbeRoEligibilityWorker(
    Context context,
    WorkerParameters params,
    OrderStore prescriptionRepository,
    ProductListStore cartRepository,
    PatientStore eligibility,
    CountryLookup analytics
  ) {
    super(context, params);
    this.prescriptionRepository = prescriptionRepository;
    this.cartRepository = cartRepository;
    this.eligibility = eligibility;
    this.analytics = analytics;
  }

  @Override
  public final o_2<ListenableWorker.Result> createWork() {
    // A patient result that is neither completed nor an error yields an empty stream; an error
    // result still goes on to the date lookup but then skips the product lookup.
    return eligibility
      .getPatient()
      .m()
      .g(
        patientResult ->
          (!patientResult.isCompleted() && !patientResult.isError())
            ? o_2.i()
            : prescriptionRepository
              .getDateString()
              .s(now ->
                (!patientResult.isCompleted()
                    ? o_2.i()
                    : cartRepository
                      .getProducts(
                        patientResult.getValue().getId(),
                        ProductCartItem.PARENT_PRESCRIPTION,
                        null
                      )
                      .s(products -> true))
                  .u(true)
              )
              .u(true)
      )
      .s(ResultMapper.TO_RESULT);
  }
}
