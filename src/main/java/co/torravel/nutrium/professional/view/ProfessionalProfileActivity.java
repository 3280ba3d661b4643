/*
 * Shows the signed-in professional's profile: a round avatar, the short name, and a list of info
 * rows that are built only from fields that hold text. Each row pairs a localized label with the
 * shown text and an icon key, and InfoFieldAdapter puts the rows into the fields layout. Once the
 * list is set, the overlay is hidden. If no professional is found, none of this runs and the
 * overlay keeps the visibility the layout gives it. The action bar's Up button goes back.
 */
package co.torravel.nutrium.professional.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import co.torravel.ikarian.R;
import co.torravel.nutrium.user.view.ProfileFieldsLayout;
import app.patient.dashboard.PatientLoadingActivity;
import professional.Professional;
import professional.ProfessionalViewModel;
import patientinfo.InfoFieldAdapter;
import utility.BitmapUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class ProfessionalProfileActivity extends PatientLoadingActivity {

  public RelativeLayout overlayLayout;
  public ProfileFieldsLayout fieldsLayout;
  public TextView nameText;

  /**
   * Keeps the shown text at index 0 and the icon key at index 1. Every row added in onCreate uses
   * this order.
   */
  public final List<String> buildInfoRow(String primaryText, String iconKey) {
    ArrayList<String> infoRow = new ArrayList<>();
    infoRow.add(primaryText);
    infoRow.add(iconKey);
    return infoRow;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_user_professional_profile);

    overlayLayout = findViewById(R.id.activity_user_profile_rl_overlay);
    fieldsLayout = findViewById(R.id.activity_user_profile_pfl_fields);
    nameText = findViewById(
        R.id.patient_name_tv
    );

    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setElevation(0.0f);
    }

    // May be null. In that case the screen stays unfilled and the overlay is not hidden.
    final Professional professional = Professional.getProfessional(this);

    if (professional != null) {
      ProfessionalViewModel professionalViewModel = new ProfessionalViewModel(this, professional);

      ImageView avatarImageView = findViewById(
          R.id.activity_user_profile_iv_photo
      );
      // The corner radius is half the bitmap's width, so a 200-pixel-wide square avatar gets
      // radius 100 and comes out as a circle. The view model must return a non-null bitmap,
      // because getWidth is called on it.
      avatarImageView.setImageBitmap(BitmapUtils
          .getRoundedBitmap(professionalViewModel.getAvatarBitmap(),
              professionalViewModel
                  .getAvatarBitmap()
                  .getWidth() / 2));
      nameText.setText(professionalViewModel.getShortName());

      // The order of the adds sets the order of the rows: country, zip code, phone, email, full
      // name. TextUtils.isEmpty treats both null and "" as empty, so either one skips that row.
      List<java.util.Map.Entry<String, List<String>>> infoRows = new ArrayList<>();
      if (!TextUtils.isEmpty(professionalViewModel.professional.countryOfResidence)) {
        infoRows.add(new AbstractMap.SimpleEntry<>(
            getString(R.string.model_patient_attribute_country_of_residence),
            buildInfoRow(professionalViewModel.professional.countryOfResidence, "gmd-location_on")
        ));
      }
      if (!TextUtils.isEmpty(professionalViewModel.professional.zipCode)) {
        infoRows.add(new AbstractMap.SimpleEntry<>(
            getString(R.string.model_patient_attribute_zip_code),
            buildInfoRow(professionalViewModel.professional.zipCode, "gmd-markunread_mailbox")
        ));
      }
      if (!TextUtils.isEmpty(professionalViewModel.professional.phoneNumber)) {
        infoRows.add(new AbstractMap.SimpleEntry<>(
            getString(R.string.information_fragment_phone_number),
            buildInfoRow(professionalViewModel.professional.phoneNumber, "gmd-call")
        ));
      }
      if (!TextUtils.isEmpty(professionalViewModel.professional.email)) {
        infoRows.add(new AbstractMap.SimpleEntry<>(
            getString(R.string.information_fragment_email),
            buildInfoRow(professionalViewModel.professional.email, "gmd-email")
        ));
      }

      // The full name is added only when it differs from the short name, so the same text never
      // shows twice. name must not be null, since equals is called on it.
      if (!professionalViewModel.professional.name.equals(professionalViewModel.getShortName())) {
        infoRows.add(new AbstractMap.SimpleEntry<>(
            getString(R.string.information_fragment_name),
            buildInfoRow(professionalViewModel.professional.name, "gmd-person")
        ));
      }

      InfoFieldAdapter fieldAdapter = new InfoFieldAdapter(
          this,
          infoRows
      );
      fieldsLayout.setAdapter(fieldAdapter);

      // Hidden only after the adapter is set, so the overlay covers the screen until the data is
      // in place.
      overlayLayout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the Up (home) item is handled. Any other item returns false, which leaves it to the
    // framework's normal menu handling.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return false;
  }
}
