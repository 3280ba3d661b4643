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

import app.lanbero.CheckEligibilityCallable;

import app.service.PatientStore;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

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
  public final Single<ListenableWorker.Result> createWork() {
    // The selected patient is checked (CheckEligibilityCallable writes IsEligibleForLanbeRo into
    // the output data); no patient, or a failed check, ends the work without the flag.
    return eligibility
      .loadPatient()
      .flatMapSingle(patient -> Single.fromCallable(new CheckEligibilityCallable(this, patient)))
      .map(result -> (ListenableWorker.Result) result)
      .defaultIfEmpty(ListenableWorker.Result.success())
      .onErrorReturnItem(ListenableWorker.Result.failure());
  }

  /**
   * A patient may use the product prescription when the server prescribes them products (their
   * products list is not empty). The number of prescribed products is stored for the dashboard's
   * product prescription card (PatientStore.isLoaded). Runs on the worker's thread.
   */
  public final boolean isEligible(Long patientId) {
    List<?> products = cartRepository.getProducts().blockingGet();
    eligibility.setStatus(products.size());
    return !products.isEmpty();
  }
}
