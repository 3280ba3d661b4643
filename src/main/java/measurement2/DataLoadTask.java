/*
 * Runs one of five database jobs as a Callable, chosen by kind: the earliest non-goal measurement
 * of a type, a merge of fetched patient data into a stored or new patient, a replacement of the
 * stored cart items, a conversion of cart items into order product requests, and the water intake
 * goal active on a date. The first and second fields carry each job's inputs and are cast inside
 * call(). A wrong pairing of kind and arguments therefore fails with a ClassCastException when
 * call() runs, not when the task is built.
 */
package measurement2;

import cart.CartItemFromProductFunction;
import cart.CartItemPredicate;
import cart.CartRepository;
import cart.OrderRepository;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.MeasurementDao;
import co.torravel.nutrium.order.network.request.OrderCurrencyRequest;
import co.torravel.nutrium.order.network.request.OrderProductRequest;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.waterintakegoal.WaterIntakeGoalDao;

import app.patient.PatientDto;
import app.patients.PatientMapper;
import measurement.Measurement;
import app.service.PatientRepository;
import utility.DateTimeUtils;
import waterintakegoal.WaterIntakeGoal;
import waterintake.WaterIntakeRepositoryImpl;

import java.time.LocalDate;
import java.util.stream.Collectors;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DataLoadTask implements Callable {
    /**
     * Selects the branch in call(): 0 to 3 have their own cases, and any other value falls through
     * to the water intake goal lookup.
     */
    public final int kind;
    /**
     * Typed only as Object: each branch casts first to the repository it needs and second to that
     * branch's argument.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        QueryBuilder queryBuilder;
        switch (this.kind) {
            case 0:
                // Oldest non-goal measurement of the type
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) this.first;
                MeasurementType type = (MeasurementType) this.second;
                MeasurementDao measurementDao = repository.preferences.measurementDao;
                Objects.requireNonNull(measurementDao);
                queryBuilder = measurementDao.queryBuilder();
                // Ascending on date, then remote id, then local id, so with limit 1 the earliest
                // measurement wins and a tie on date goes to the lower ids.
                queryBuilder.orderAsc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId, MeasurementDao.Properties.Id);
                queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(false), new WhereCondition[0]);
                queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(type.code), new WhereCondition[0]);
                queryBuilder.limit(1);
                // unique() gives null when no row matches, and the limit stops it from ever seeing
                // more than one row.
                return (Measurement) queryBuilder.unique();
            case 1:
                // Update the stored patient from the fetched data, or map a new one
                PatientRepository patientRepository = (PatientRepository) this.first;
                PatientDto patientDto = (PatientDto) this.second;
                // A lookup by the id carried in the fetched data; a miss returns null and sends
                // control to the mapper.
                Patient patient = (Patient) patientRepository.database.patientDao.load(patientDto.getPatient().getId());
                // The stored entity is overwritten field by field, so any field not copied here
                // keeps its stored value. This branch does not write the patient back to the
                // database; it only returns it.
                if (patient != null) {
                    patient.name = patientDto.getPatient().getName();
                    patient.avatarUrl = patientDto.getPatient().getAvatarUrl();
                    patient.avatarUrlWithHost = patientDto.getPatient().getAvatarUrlWithHost();
                    patient.occupation = patientDto.getPatient().getOccupation();
                    patient.address = patientDto.getPatient().getAddress();
                    patient.phoneNumber = patientDto.getPatient().getPhoneNumber();
                    patient.email = patientDto.getPatient().getEmail();
                    patient.setBirthdateFromString(patientDto.getPatient().getBirthdate());
                    patient.setGenderFromCode(patientDto.getPatient().getGenderId());
                    patient.nationality = patientDto.getPatient().getNationality();
                    patient.countryOfResidence = patientDto.getPatient().getCountryOfResidence();
                    patient.zipCode = patientDto.getPatient().getZipCode();
                    patient.city = patientDto.getPatient().getCity();
                    patient.district = patientDto.getPatient().getDistrict();
                    patient.region = patientDto.getPatient().getRegion();
                    patient.vatIdentifier = patientDto.getPatient().getTaxNumber();
                    patient.processNumber = patientDto.getPatient().getProcessNumber();
                    patient.healthIdentifier = patientDto.getPatient().getHealthNumber();
                    patient.insuranceNumber = patientDto.getPatient().getInsuranceNumber();
                    patient.workplaceId = patientDto.getPatient().getWorkplaceId();
                } else {
                    patient = PatientMapper.toPatient(patientDto.getPatient());
                }
                return patient;
            case 2:
                // Replace the stored cart items with ones built from the given list
                CartRepository cartRepository = (CartRepository) this.first;
                List list = (List) this.second;
                Objects.requireNonNull(cartRepository);
                // A mutable copy of every stored item, handed to the mapping function below.
                List<ProductCartItem> list2 = new LinkedList<>(cartRepository.store.productCartItemDao.loadAll());
                // collect() is a terminal step, so every mapping call finishes before the delete
                // on the next line runs.
                List list3 = (List) list.stream().map(new CartItemFromProductFunction(list2)).collect(Collectors.toList());
                // Deletes, in one transaction, whatever list2 holds after the mapping, leaving out
                // entries the filter rejects.
                cartRepository.store.productCartItemDao.deleteInTx((Iterable) list2.stream().filter(CartItemPredicate.NOT_NULL).collect(Collectors.toList()));
                // Writes the new items by key in a second transaction. An empty input list deletes
                // the stored items and inserts nothing.
                cartRepository.store.productCartItemDao.insertOrReplaceInTx(list3);
                return list3;
            case 3:
                OrderRepository orderRepository = (OrderRepository) this.first;
                List list4 = (List) this.second;
                int i = OrderRepository.NO_ERROR_CODE;
                Objects.requireNonNull(orderRepository);
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list4.iterator();
                while (it2.hasNext()) {
                    ProductCartItem next = (ProductCartItem) it2.next();
                    Product product = next.getProduct();
                    // The product id and price are unboxed, so a product with a null id or price
                    // throws a NullPointerException. The quantity is passed as stored, and the
                    // currency code is wrapped in its own request. An empty list yields an empty
                    // result.
                    arrayList.add(new OrderProductRequest(product.id.longValue(), next.quantity, product.price.floatValue(), new OrderCurrencyRequest(product.currencyCode)));
                }
                return arrayList;
            default:
                // Most recently updated water intake goal active on the date
                WaterIntakeRepositoryImpl iRepository = (WaterIntakeRepositoryImpl) this.first;
                LocalDate localDate = (LocalDate) this.second;
                WaterIntakeGoalDao waterIntakeGoalDao = iRepository.mapper.waterIntakeGoalDao;
                // The date as a Date at the start of that day: the single point in time the goal
                // must cover.
                Date startOfDay = DateTimeUtils.localDateToDate(localDate);
                Query query;
                // Only building the query holds the DAO's monitor; list() below runs outside the
                // lock.
                synchronized (waterIntakeGoalDao) {
                    QueryBuilder queryBuilder2 = waterIntakeGoalDao.queryBuilder();
                    // A goal covers the day when it starts on or before it and either ends on or
                    // after it or has no end. For example, a goal that started a week earlier with
                    // no end date matches.
                    queryBuilder2.where(WaterIntakeGoalDao.Properties.StartDate.le(startOfDay));
                    queryBuilder2.where(queryBuilder2.or(WaterIntakeGoalDao.Properties.EndDate.ge(startOfDay), WaterIntakeGoalDao.Properties.EndDate.isNull()));
                    // Newest update first, so where several goals cover the day, the most recently
                    // updated one is returned.
                    queryBuilder2.orderDesc(WaterIntakeGoalDao.Properties.UpdatedAt);
                    queryBuilder2.limit(1);
                    query = queryBuilder2.build();
                }
                ArrayList arrayList2 = (ArrayList) query.list();
                // An empty result gives null instead of throwing.
                if (arrayList2.size() > 0) {
                    return (WaterIntakeGoal) arrayList2.get(0);
                }
                return null;
        }
    }

    /**
     * The argument order differs from the field order: the kind comes last.
     */
    public DataLoadTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
