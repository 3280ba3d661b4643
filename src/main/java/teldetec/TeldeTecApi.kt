package teldetec

import com.google.gson.i_2
import wu.a_2
import wu.k_2
import wu.s_2

interface TeldeTecApi {
  /**
   * Posts a review for the patient in the path and returns the raw JSON response.
   */
  @wu.o_2("/v2/patients/{patient}/professional_reviews")
  @k_2("Accept: application/json")
  fun createTeldeTec(@s_2("patient") patientId: Long, @a_2 body: CreateTeldeTecRequest): vm.o_2<i_2>
}
