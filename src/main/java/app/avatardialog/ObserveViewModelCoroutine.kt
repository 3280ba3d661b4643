/*
 * Connects the patient dashboard activity to its view model while the activity is at least
 * started. Each stream gets its own child coroutine inside repeatOnLifecycle, so all of them are
 * cancelled together when the activity stops and resubscribed on each start. Header state rebuilds
 * the drawer profile, navigation events drive the nav controller, and open events start
 * activities. Recipe events show a dialog or a toast, and errors reach showError. Menu items come
 * through LiveData and are observed only for as long as their coroutine lives.
 */
package app.avatardialog

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.ikarian.R
import co.torravel.nutrium.appointment.service.AppointmentUpdateService
import co.torravel.nutrium.appointment.view.AppointmentsActivity
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity
import co.torravel.nutrium.enums.PatientDashboardPage
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity
import co.torravel.nutrium.measurement.view.MeasurementsActivity
import co.torravel.nutrium.patient.view.PatientProfileActivity
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity
import co.torravel.nutrium.preference.ApplicationPreferencesActivity
import co.torravel.nutrium.lanbero.view.LanbeRoActivity
import co.torravel.nutrium.professional.view.ProfessionalProfileActivity
import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listdialog.ListDialogBuilder
import recipes.RecipesListDialogView

/**
 * Suspends until the lifecycle reaches DESTROYED, because repeatOnLifecycle only returns then, so
 * nothing after a call to this runs while the activity is alive.
 */
suspend fun PatientDashboardActivity.ObserveViewModelCoroutine() {
  repeatOnLifecycle(state = Lifecycle.State.STARTED) {
    launch {
      // mapNotNull drops states that have no header, so the drawer keeps its last profile until a
      // new header value arrives.
      viewModel.uiStateFlow
        .mapNotNull { it.headerUiState }
        .collect { profile ->
          val accountHeader = drawerController.accountHeader
          // A new item is built on every emission, and withIdentifier sets the id that
          // updateProfile uses to find the entry it replaces.
          val profileItem = ProfileDrawerItem()
          profileItem.withIdentifier(profile.id)
          profileItem.withName(profile.firstAndLastName)
          profileItem.withEmail(profile.email)
          profileItem.withIcon(profile.avatarUrl)
          profileItem.withNameShown(true)
          // Adds the profile while the header has none yet, otherwise updates it
          if (accountHeader.activeProfile == null) {
            accountHeader.addProfiles(profileItem)
          } else {
            drawerController.accountHeader.updateProfile(profileItem)
          }
        }
    }

    launch {
      // Each navigation event uses a global action with an empty Bundle and null NavOptions, so
      // the emitted value itself is ignored.
      viewModel.navigateToHome
        .collect { navController.navigate(R.id.action_global_patient_dashboard_home, Bundle(), null) }
    }

    launch {
      viewModel.navigateToPridaVel
        .collect { navController.navigate(R.id.action_global_patient_draft_meal_plan, Bundle(), null) }
    }

    launch {
      viewModel.navigateToRecommendations
        .collect { navController.navigate(R.id.action_global_patient_recommendations, Bundle(), null) }
    }

    launch {
      viewModel.navigateToConversations
        .collect { navController.navigate(R.id.action_global_patient_conversations, Bundle(), null) }
    }

    launch {
      // Open events ignore the emitted value and start the target activity with no extras, using
      // the activity as the Intent context.
      viewModel.openFoodDiaries
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, FoodDiariesActivity::class.java)) }
    }

    launch {
      viewModel.openMeasurements
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, MeasurementsActivity::class.java)) }
    }

    launch {
      viewModel.openPhysicalActivities
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, PhysicalActivitiesActivity::class.java)) }
    }

    launch {
      viewModel.openAppointments
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, AppointmentsActivity::class.java)) }
    }

    launch {
      // The emitted recipes are handed to the dialog view tagged with the MEALS page, and
      // getDimension returns pixels as a float that toInt truncates, for example 16.5 becomes 16.
      viewModel.showRecipes
        .collect { recipes ->
          ListDialogBuilder(this@ObserveViewModelCoroutine)
            .setView(
              RecipesListDialogView(
                this@ObserveViewModelCoroutine,
                recipes,
                PatientDashboardPage.MEALS
              )
            )
            .setShowDividers(true)
            .setPadding(resources.getDimension(R.dimen.dialog_margin).toInt())
            .create()
            .show()
        }
    }

    launch {
      // Only a long toast is shown here, so the drawer and navigation stay as they were.
      viewModel.showNoRecipesAvailable
        .collect { Toast.makeText(this@ObserveViewModelCoroutine, R.string.drawer_no_recipes_available, Toast.LENGTH_LONG).show() }
    }

    launch {
      viewModel.openShoppingList
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, ShoppingListActivity::class.java)) }
    }

    launch {
      viewModel.openWaterIntake
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, WaterIntakeActivity::class.java)) }
    }

    launch {
      viewModel.openPatientProfile
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, PatientProfileActivity::class.java)) }
    }

    launch {
      viewModel.openProfessionalProfile
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, ProfessionalProfileActivity::class.java)) }
    }

    launch {
      viewModel.openPreferences
        .collect {
          // The extra is always false on this patient dashboard, so the preferences screen gets
          // false under its is_professional key.
          startActivity(
            Intent(this@ObserveViewModelCoroutine, ApplicationPreferencesActivity::class.java)
              .putExtra("application_preferences_activity.is_professional", false)
          )
        }
    }

    launch {
      viewModel.openLanbeRo
        .collect { startActivity(Intent(this@ObserveViewModelCoroutine, LanbeRoActivity::class.java)) }
    }

    launch {
      // The service is started with this activity as context each time the event fires.
      viewModel.startAppointmentUpdate
        .collect { AppointmentUpdateService.start(this@ObserveViewModelCoroutine) }
    }

    // menuItems is LiveData rather than a flow, and observe is tied to the activity lifecycle.
    // The observer is removed again when this block is cancelled, so each start holds only one.
    launch {
      viewModel
        .menuItems
        .observe(
          this@ObserveViewModelCoroutine,
          Observer { items ->
            items?.also {
              // A null value is skipped, so the drawer keeps the menu it already has.
              drawerController.setMenuItems(items)
            }
          }
        )
      try {
        awaitCancellation()
      } finally {
        // removeObservers drops every observer this activity owns on menuItems, not only the one
        // added above.
        viewModel.menuItems.removeObservers(this@ObserveViewModelCoroutine)
      }
    }

    launch {
      // Errors are read from the same ui state flow as the header, skipping states whose error is
      // null, and each value the wrapped flow emits goes to showError.
      c2.b_2.t(
        viewModel.uiStateFlow
          .mapNotNull { it.error }
      )
        .collect { showError(it) }
    }
  }
}
