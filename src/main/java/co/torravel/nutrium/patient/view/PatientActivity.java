/*
 * Shows a professional's view of one patient: a header with avatar, name, workplace and tags above
 * two pager tabs for information and conversations. onCreate loads the patient from the local
 * database by the id in the launch intent and enqueues PatientUpdateService to refresh it. The
 * receiver registered in onResume then redraws the header from the database, or returns to the
 * dashboard when the service reports the patient gone. patientInfo holds the current patient; it
 * is replaced on resume and on each update broadcast, and read by the pager, header and click
 * handlers. When conversations are enabled, a floating menu offers one button per conversation
 * category.
 */
package co.torravel.nutrium.patient.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.ConversationCategory;
import co.torravel.nutrium.enums.Gender;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.TaggedPatientDao;
import co.torravel.nutrium.patient.service.PatientUpdateService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import app.patient.dashboard.ErrorHandlingActivity;

import app.dao2.DaoSession;

import app.ui.enumitems.ConversationCategoryItem;

import gender.GenderItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.patients.PatientAvatarItem;
import app.patients.TaggedPatientHelper;

import professional.Professional;

import app.patient.ui.ConversationsFragment;
import app.patient.ui.PatientInfoFragment;
import app.patient.ui.TagsAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import app.tag.TagItem;

import utility.AppEventBroadcaster;
import utility.BitmapUtils;

public class PatientActivity extends ErrorHandlingActivity {

  /**
   * Launch extras: the patient id is required, and the pager extra picks the starting tab (0 for
   * information, 1 for conversations).
   */
  private static final String PATIENT_ACTIVITY_EXTRA_PATIENT_ID = "patient_activity.extra_patient_id";
  private static final String PATIENT_ACTIVITY_EXTRA_PAGER = "patient_activity.extra_pager_pager";
  public ViewPager viewPager;
  public FloatingActionMenu fabMenu;
  public ImageView avatarView;
  public TextView nameView;
  public TextView workplaceView;
  public RecyclerView tagsView;
  /**
   * Registered in onResume and unregistered in onPause, so update broadcasts are only handled
   * while the screen is in the foreground.
   */
  public PatientUpdateReceiver updateReceiver;
  /**
   * The conversations fragment most recently built by the pager, kept so onResume can refresh its
   * list. It is null until that page is created.
   */
  public ConversationsFragment conversationsFragment;
  public PatientAvatarItem patientInfo;
  public DaoSession daoSession;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_patient_profile);

    viewPager = (ViewPager) findViewById(R.id.activity_patient_profile_mvp_pager);
    fabMenu = (FloatingActionMenu) findViewById(R.id.activity_patient_profile_fam);
    avatarView = (ImageView) findViewById(R.id.activity_patient_profile_header_iv_avatar);
    nameView = (TextView) findViewById(R.id.activity_patient_profile_header_tv_name);
    workplaceView = (TextView) findViewById(R.id.activity_patient_profile_header_tv_workplace);
    tagsView = (RecyclerView) findViewById(R.id.activity_patient_profile_header_rv_tags);

    updateReceiver = new PatientUpdateReceiver();

    final int startingPosition;
    final Patient patient;
    // The adapter is set before setupWithViewPager so the tabs can take their titles from
    // getPageTitle.
    viewPager.setAdapter(new PatientPagerAdapter(getSupportFragmentManager()));

    final Toolbar toolbar = (Toolbar) findViewById(R.id.activity_patient_profile_toolbar);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_patient_profile_tl_tabs);
    tabLayout.setupWithViewPager(viewPager);

    Bundle bundle = getIntent().getExtras();
    // Without extras the patient stays null, and requireNonNull below throws, so every launch must
    // carry the patient id.
    if (bundle != null && !bundle.isEmpty()) {
      startingPosition = bundle.getInt(PATIENT_ACTIVITY_EXTRA_PAGER, 0);
      // A missing id becomes -1, and patient.id in the next lines is read from whatever findById
      // returns.
      patient = Patient.findById(this, bundle.getLong(PATIENT_ACTIVITY_EXTRA_PATIENT_ID, -1));
      Intent intent = new Intent(this, PatientUpdateService.class);
      // This key is the literal value of PatientUpdateService's private patient-id constant. No
      // conversation id is passed, so its broadcast carries none.
      intent.putExtra("service.patient.update_extra_patient_id", patient.id);
      // JobIntentService expects one fixed job id per service class, so 22242 must match every
      // other enqueue of PatientUpdateService.
      JobIntentService.enqueueWork(this, PatientUpdateService.class, 22242, intent);
    } else {
      startingPosition = 0;
      patient = null;
    }
    patientInfo = new PatientAvatarItem(this, Objects.requireNonNull(patient));
    // An out-of-range starting position is clamped by ViewPager to 0 or 1, since the adapter has
    // two pages.
    viewPager.setCurrentItem(startingPosition);

    loadTags();
    loadAvatar(patientInfo);
    nameView.setText(patientInfo.patient.name);
    workplaceView.setText(patientInfo.getWorkplaceName());

    // The menu is configured only when the professional has conversations enabled. Otherwise it
    // keeps the visibility set in the layout.
    if (Professional.getProfessional(this).conversationsEnabled) {
      fabMenu.setVisibility(View.VISIBLE);
      fabMenu.setMenuButtonColorNormalResId(R.color.fab_menu_color);
      fabMenu.setIconAnimated(false);
      // The menu button's own click is handled by toggleFabMenu, which also swaps the icon; the
      // built-in icon animation is turned off.
      fabMenu.setOnMenuButtonClickListener(v -> toggleFabMenu());
      ImageView fabIconNew = fabMenu.getMenuIconView();
      IconicsDrawable fabMenuIcon = new IconicsDrawable(this, "cmd-email-outline");
      fabMenuIcon.color(ContextCompat.getColor(this, R.color.white));
      fabMenuIcon.sizeRes(R.dimen.patient_activity_fam_icon_size);
      fabIconNew.setImageDrawable(fabMenuIcon);

      // Builds one mini button per category, each with a colour, a white icon and a listener that
      // opens a conversation in that category.
      for (final ConversationCategory category : ConversationCategory.getCategoriesWithoutPrivaVex()) {
        final ConversationCategoryItem categoryItem = new ConversationCategoryItem(this, Objects.requireNonNull(category));
        FloatingActionButton fab = new FloatingActionButton(PatientActivity.this);
        fab.setLabelText(categoryItem.getLabel());

        // Only the five categories tested here have a colour and, below, an icon. A new category
        // returned by getCategoriesWithoutPrivaVex needs a branch in both chains.
        fab.setColorNormal(categoryItem.category.equals(ConversationCategory.MEAL_PLAN) ? ContextCompat.getColor((Context) categoryItem.context, R.color.fab_first_option) :
          categoryItem.category.equals(ConversationCategory.FOOD_DIARY) ? ContextCompat.getColor((Context) categoryItem.context, R.color.fab_fifth_option) :
            categoryItem.category.equals(ConversationCategory.APPOINTMENT) ? ContextCompat.getColor((Context) categoryItem.context, R.color.fab_second_option) :
              categoryItem.category.equals(ConversationCategory.FOLLOW_UP) ? ContextCompat.getColor((Context) categoryItem.context, R.color.fab_third_option) :
                categoryItem.category.equals(ConversationCategory.QUESTION) ? ContextCompat.getColor((Context) categoryItem.context, R.color.fab_fourth_option) :
                  null);

        fab.setColorPressed(ContextCompat.getColor(this, R.color.white));
        fab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        fab.setButtonSize(FloatingActionButton.SIZE_MINI);

        IconicsDrawable icon = categoryItem.category.equals(ConversationCategory.MEAL_PLAN) ? new IconicsDrawable((Context) categoryItem.context, "cmd-clipboard-text") :
          categoryItem.category.equals(ConversationCategory.FOOD_DIARY) ? new IconicsDrawable((Context) categoryItem.context, "cmd-food-apple") :
            categoryItem.category.equals(ConversationCategory.APPOINTMENT) ? new IconicsDrawable((Context) categoryItem.context, "cmd-calendar-clock") :
              categoryItem.category.equals(ConversationCategory.FOLLOW_UP) ? new IconicsDrawable((Context) categoryItem.context, "cmd-account-multiple") :
                categoryItem.category.equals(ConversationCategory.QUESTION) ? new IconicsDrawable((Context) categoryItem.context, "cmd-help") : null;

        icon.color(ContextCompat.getColor(this, R.color.white));
        icon.sizeRes(R.dimen.patient_activity_fam_icon_size);
        fab.setImageDrawable(icon);
        fab.setPadding(1, 1, 1, 1);
        fab.setOnClickListener(new CategoryClickListener(categoryItem.category));
        fabMenu.addMenuButton(fab);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the registration in onResume, so the receiver is never registered twice.
    AppEventBroadcaster.unregisterReceiver(this, updateReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the patient on every resume so changes saved elsewhere appear. requireNonNull throws
    // if the row has been deleted meanwhile.
    Patient patient = (Patient) daoSession.patientDao.load(patientInfo.patient.id);
    patientInfo = new PatientAvatarItem(this, Objects.requireNonNull(patient));
    AppEventBroadcaster.registerReceiver(this, updateReceiver, PatientUpdateService.SERVICE_ID);
    // After returning from a screen such as ConversationActivity, the conversation list is
    // refreshed and an open menu is closed.
    if (conversationsFragment != null) {
      conversationsFragment.populateList();
      if (fabMenu.isOpened()) {
        toggleFabMenu();
      }
    }
  }

  public void loadAvatar(final PatientAvatarItem patientAvatarItem) {
    // A locally available avatar is rounded with a radius of half its width. Otherwise Glide
    // downloads avatarUrl, centre-cropped.
    if (patientAvatarItem.hasAvatar()) {
      avatarView.setImageBitmap(BitmapUtils.getRoundedBitmap(patientAvatarItem.getAvatarBitmap(), patientAvatarItem.getAvatarBitmap().getWidth() / 2));
    } else {
      RequestBuilder<Bitmap> requestBuilder = (RequestBuilder<Bitmap>) Glide.with(avatarView.getContext())
        .asBitmap()
        .load(patientAvatarItem.patient.avatarUrl)
        .centerCrop();
      requestBuilder.into(new BitmapImageViewTarget(avatarView) {
          @Override
          public void setResource(Bitmap resource) {
            // The plain downloaded bitmap is shown first, then replaced below by the framed,
            // rounded version.
            super.setResource(resource);
            ImageView avatarImageView = avatarView;
            // A null bitmap falls back to the bundled default patient avatar, so the framing code
            // always has a bitmap.
            if (resource == null) {
              resource = BitmapFactory.decodeResource(getResources(), R.drawable.fb_avatar_patient);
            }

            Resources res = getResources();
            int width = resource.getWidth();
            int height = resource.getHeight();
            // The output square is 3 px larger than the shorter side. Example: a 200×150 image
            // gives a 153×153 bitmap, is drawn at (-47, 3) so its right and bottom edges line up,
            // and gets a white 6 px ring centred at 76 with radius 76.
            int radius = Math.min(width, height) / 2;
            Bitmap finalBitmap;
            finalBitmap = Bitmap.createBitmap(Math.min(width, height) + 3, Math.min(width, height) + 3, Bitmap.Config.ARGB_8888);
            // The drawable wraps finalBitmap before the canvas draws into it, so it shows the
            // finished drawing. invalidateSelf forces a redraw.
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, finalBitmap);
            Canvas canvas = new Canvas(finalBitmap);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(Color.WHITE);
            canvas.drawBitmap(resource, Math.min(width, height) + 3 - width, Math.min(width, height) + 3 - height, null);
            canvas.drawCircle(finalBitmap.getWidth() / 2,
              finalBitmap.getWidth() / 2, (Math.min(width, height) + 3) / 2, paint);

            // The corner radius is half the shorter source side, 75 in the 200×150 example, which
            // rounds the square into a circle.
            roundedBitmapDrawable.setCornerRadius(radius);
            roundedBitmapDrawable.getPaint().setAntiAlias(true);
            roundedBitmapDrawable.invalidateSelf();
            avatarImageView.setImageDrawable(roundedBitmapDrawable);
          }
        });
    }
  }

  public void loadTags() {
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
    if (flexboxLayoutManager.getJustifyContent() != 0) {
      flexboxLayoutManager.setJustifyContent(0);
    }
    tagsView.setLayoutManager(flexboxLayoutManager);

    ArrayList<TagItem> listTagItems = new ArrayList<>();
    DaoSession daoSession = ((Application) getApplicationContext()).getDaoSession();
    Long idPatient = patientInfo.patient.id;
    TaggedPatientDao taggedPatientDao = daoSession.taggedPatientDao;
    // Looks up this patient's tag links, then loads each tag by its key. A link whose tag row is
    // missing adds null to the list.
    QueryBuilder<TaggedPatientHelper> queryTaggedPatientBuilder = taggedPatientDao.queryBuilder();
    queryTaggedPatientBuilder.where(TaggedPatientDao.Properties.PatientId.eq(idPatient));
    ArrayList<TaggedPatientHelper> taggedPatientArrayList = (ArrayList<TaggedPatientHelper>) queryTaggedPatientBuilder.list();

    for (TaggedPatientHelper taggedPatient : taggedPatientArrayList) {
      final TagItem tagItem = (TagItem) daoSession.tagDao.load(taggedPatient.tagId);
      listTagItems.add(tagItem);
    }
    // With no tags the adapter is cleared, so tags from an earlier load are removed.
    if (!listTagItems.isEmpty()) {
      TagsAdapter tagsAdapter = new TagsAdapter(listTagItems);
      tagsView.setAdapter(tagsAdapter);
    } else {
      tagsView.setAdapter(null);
    }
  }

  public final class PatientPagerAdapter extends FragmentPagerAdapter {

    public PatientPagerAdapter(final FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(final int position) {
      // With two pages, position 0 is the information page and 1 is the conversations page.
      if (position % 2 == 0) {
        PatientAvatarItem item = patientInfo;
        Bundle bundle = new Bundle();
        Gender gender = item.patient.gender;
        GenderItem genderItem;
        if (gender != null) {
          genderItem = new GenderItem(item.context, gender);
        } else {
          genderItem = null;
        }
        if (genderItem != null) {
          // Gender is passed as its enum ordinal, so reordering the Gender constants changes what
          // PatientInfoFragment reads. With no gender the key is simply left out.
          bundle.putInt("information_fragment.extra_patient_gender", genderItem.getGender().ordinal());
        }
        Date birthDate = item.patient.birthdate;
        // The birth date is passed as a yyyy-MM-dd string, or as null when unknown. Residence,
        // email and phone number are passed as they are.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        bundle.putString("information_fragment.extra_patient_birth_date",
          birthDate != null ? format.format(birthDate) : null);
        bundle.putString("information_fragment.extra_patient_residence", item.patient.countryOfResidence);
        bundle.putString("information_fragment.extra_patient_email", item.patient.email);
        bundle.putString("information_fragment.extra_patient_phone_number", item.patient.phoneNumber);
        // The arguments are copied once, when the fragment is created. A later patientInfo refresh
        // does not reach a fragment that already exists.
        Fragment fragment = new PatientInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
      }

      Long patientId = patientInfo.patient.id;
      Bundle bundle = new Bundle();
      ConversationsFragment fragment = new ConversationsFragment();
      bundle.putLong("conversations_fragment.patient_id", patientId);
      fragment.setArguments(bundle);
      // Kept so onResume can call populateList on this fragment.
      conversationsFragment = fragment;
      return conversationsFragment;
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
      if (position % 2 == 0) {
        return getResources().getString(R.string.page_title_information);
      }

      return getResources().getString(R.string.page_title_conversations);
    }
  }

  /**
   * Opens ConversationActivity for its category and the current patient, tagged with this screen
   * as the parent page.
   */
  public final class CategoryClickListener implements View.OnClickListener {
    public final ConversationCategory category;

    public CategoryClickListener(ConversationCategory category) {
      this.category = category;
    }

    @Override
    public void onClick(View v) {
      // The lookup searches only below the clicked view, and the menu is closed only when it is
      // found there.
      FloatingActionMenu fab = (FloatingActionMenu) v.findViewById(R.id.activity_patient_profile_fam);
      final Intent intent = ConversationActivity.newIntent(PatientActivity.this, category, "professional_patients");
      intent.putExtra("conversation_activity.patient_id", patientInfo.patient.id);
      intent.putExtra("conversation_activity.parent_page", "PatientActivity");
      startActivity(intent);
      if (fab != null) {
        fab.close(true);
      }
    }
  }

  /**
   * Reacts to PatientUpdateService's result broadcast, either leaving a deleted patient's screen
   * or redrawing the header.
   */
  public final class PatientUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
      // A missing result code becomes -1 and takes the redraw branch.
      int resultCode = intent.getIntExtra("service.result_code", -1);
      // NO_DATA means the service deleted the patient after a 404. The dashboard opens on page 1
      // with the remove flag, CLEAR_TOP drops screens stacked above an existing dashboard, and
      // this activity finishes.
      if (resultCode == AppEventBroadcaster.RESULT_NO_DATA) {
        Intent intent1 = new Intent(PatientActivity.this, ProfessionalDashboardActivity.class);
        intent1.putExtra("professional_dashboard_activity.extra.page", 1);
        intent1.putExtra("professional_dashboard_activity.remove_patient", true);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
        finish();
      } else {
        // Success and error both re-read the local patient. After an error the header is redrawn
        // from the unchanged local data.
        final Patient patient = Patient.findById(PatientActivity.this, patientInfo.patient.id);
        patientInfo = new PatientAvatarItem(PatientActivity.this, Objects.requireNonNull(patient));
        loadTags();
        loadAvatar(patientInfo);
        nameView.setText(patientInfo.patient.name);
        workplaceView.setText(patientInfo.getWorkplaceName());
      }
    }
  }

  /** A click on the header (avatar, name): the patient's information page shows. */
  public void onHeaderClicked() {
    viewPager.setCurrentItem(0);
  }

  /**
   * Opens or closes the menu without animation. The icon shows the email symbol when closed and a
   * left arrow when open, rebuilt on each toggle.
   */
  public void toggleFabMenu() {
    if (fabMenu.isOpened()) {
      fabMenu.close(false);
      ImageView modifyIcon = fabMenu.getMenuIconView();
      IconicsDrawable faDrawableMenu = new IconicsDrawable(PatientActivity.this);
      faDrawableMenu.icon(CommunityMaterial.Icon.cmd_email_outline);
      faDrawableMenu.color(ContextCompat.getColor(PatientActivity.this, R.color.white));
      faDrawableMenu.sizeRes(R.dimen.patient_activity_fam_icon_size);
      modifyIcon.setImageDrawable(faDrawableMenu);
    } else {
      fabMenu.open(false);
      ImageView modifyIcon = fabMenu.getMenuIconView();
      IconicsDrawable faDrawableMenu = new IconicsDrawable(PatientActivity.this);

      faDrawableMenu.icon(CommunityMaterial.Icon.cmd_arrow_left);
      faDrawableMenu.color(ContextCompat.getColor(PatientActivity.this, R.color.white));
      faDrawableMenu.sizeRes(R.dimen.patient_activity_fam_icon_size);
      modifyIcon.setImageDrawable(faDrawableMenu);
    }
  }

  /**
   * Every menu item, including the toolbar's home button, acts as back and is reported as handled.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    onBackPressed();
    return true;
  }
}
