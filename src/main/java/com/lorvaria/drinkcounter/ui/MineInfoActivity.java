/*
 * Walks the user through five pages in order: welcome, gender, weight, sports level and finish.
 * Back and next move one step at a time, and only the current step's page is shown. A single
 * UserProfile held by the activity starts from defaults and is overwritten by the saved profile if
 * there is one. Gender and sports taps and the weight ruler then change it in place, and each show
 * method redraws its views from it. The profile is written through DrinkSettings only when next is
 * pressed on the finish page, so leaving earlier drops the changes.
 */
package com.lorvaria.drinkcounter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.drinkcounter.DrinkSettings;
import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.ui.custom.RulerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.UserProfile;

/**
 * Sets up the profile step by step (welcome, gender, weight, sports, done) and saves it at the end.
 */
public class MineInfoActivity extends AppCompatActivity {

    /**
     * The back and next handlers move by subtracting or adding 1, so the pages must stay numbered
     * 0 through 4 in this order.
     */
    private static final int STEP_WELCOME = 0;
    private static final int STEP_GENDER = 1;
    private static final int STEP_WEIGHT = 2;
    private static final int STEP_SPORT = 3;
    private static final int STEP_FINISH = 4;

    ImageView infoBackBtn;
    TextView infoNextBtn;
    FrameLayout infoSettingContainer;
    ConstraintLayout genderPage;
    LinearLayout weightPage;
    ConstraintLayout sportPage;
    LinearLayout finishPage;
    ImageView maleBtn;
    ImageView femaleBtn;
    TextView neverBtn;
    TextView lowBtn;
    TextView mediumBtn;
    TextView highBtn;
    ImageView maleCkd;
    ImageView femaleCkd;
    ImageView finishImg;
    FrameLayout welcomePage;
    TextView curSportTv;
    RulerView rulerView;
    TextView curWeightTv;

    private Unbinder unbinder;
    /**
     * Defaults used when nothing has been saved: weight 60, female, no sports.
     */
    private final UserProfile profile = new UserProfile(60, UserProfile.GENDER_FEMALE, DrinkSettings.SPORTS_NEVER);
    private int step = STEP_WELCOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drink_activity_mine_info);
        unbinder = ButterKnife.bind(this);

        UserProfile saved = DrinkSettings.getProfile(this);
        // A null result leaves the defaults in place.
        if (saved != null) {
            profile.setAll(saved.getWeight(), saved.getGender(), saved.getSportsLevel());
        }
        // The range is set before the value, so 60 or the saved weight is clamped to 30..150
        // rather than to the ruler's default 0..100.
        rulerView.setRange(30, 150, 1);
        rulerView.setValue(profile.getWeight());
        // The listener is attached after setValue, so the initial value does not fire it; that is
        // why the weight text is filled in by hand just below.
        rulerView.setOnValueChangeListener(value -> {
            profile.setWeight(value);
            curWeightTv.setText(String.valueOf(value));
        });
        curWeightTv.setText(String.valueOf(profile.getWeight()));
        showGender();
        showSportsLevel();

        infoBackBtn.setOnClickListener(v -> {
            // On the welcome page back closes the activity without saving; on any later page it
            // goes back one step.
            if (step == STEP_WELCOME) {
                finish();
            } else {
                showStep(step - 1);
            }
        });
        infoNextBtn.setOnClickListener(v -> {
            // Saving happens only here, after every page has been passed; on any other page next
            // just advances one step.
            if (step == STEP_FINISH) {
                DrinkSettings.saveProfile(this, profile);
                finish();
            } else {
                showStep(step + 1);
            }
        });
        showStep(STEP_WELCOME);
    }

    /**
     * Maps a tapped view id to a gender or a sports level, stores it in the profile and redraws
     * that group; ids not listed are ignored.
     */
    void onClickItem(View v) {
        int id = v.getId();
        if (id == R.id.iv_info_setting_male) {
            profile.setGender(UserProfile.GENDER_MALE);
            showGender();
        } else if (id == R.id.iv_info_setting_female) {
            profile.setGender(UserProfile.GENDER_FEMALE);
            showGender();
        } else if (id == R.id.tv_info_setting_sport_never) {
            profile.setSportsLevel(DrinkSettings.SPORTS_NEVER);
            showSportsLevel();
        } else if (id == R.id.tv_info_setting_sport_low) {
            profile.setSportsLevel(DrinkSettings.SPORTS_LOW);
            showSportsLevel();
        } else if (id == R.id.tv_info_setting_sport_medium) {
            profile.setSportsLevel(DrinkSettings.SPORTS_MEDIUM);
            showSportsLevel();
        } else if (id == R.id.tv_info_setting_sport_high) {
            profile.setSportsLevel(DrinkSettings.SPORTS_HIGH);
            showSportsLevel();
        }
    }

    private void showStep(int newStep) {
        step = newStep;
        // Each page is visible only when step equals its number, so for steps 0..4 exactly one
        // page shows.
        welcomePage.setVisibility(step == STEP_WELCOME ? View.VISIBLE : View.GONE);
        genderPage.setVisibility(step == STEP_GENDER ? View.VISIBLE : View.GONE);
        weightPage.setVisibility(step == STEP_WEIGHT ? View.VISIBLE : View.GONE);
        sportPage.setVisibility(step == STEP_SPORT ? View.VISIBLE : View.GONE);
        finishPage.setVisibility(step == STEP_FINISH ? View.VISIBLE : View.GONE);
        // The next button reads start on the welcome page, done on the finish page and next on the
        // pages in between.
        infoNextBtn.setText(step == STEP_WELCOME ? R.string.drink_info_start
                : step == STEP_FINISH ? R.string.drink_info_done : R.string.drink_info_next);
    }

    private void showGender() {
        // Any gender value other than male is shown as female.
        boolean male = profile.getGender() == UserProfile.GENDER_MALE;
        maleBtn.setSelected(male);
        femaleBtn.setSelected(!male);
        // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not shift
        // when the choice flips.
        maleCkd.setVisibility(male ? View.VISIBLE : View.INVISIBLE);
        femaleCkd.setVisibility(male ? View.INVISIBLE : View.VISIBLE);
    }

    private void showSportsLevel() {
        int level = profile.getSportsLevel();
        neverBtn.setSelected(level == DrinkSettings.SPORTS_NEVER);
        lowBtn.setSelected(level == DrinkSettings.SPORTS_LOW);
        mediumBtn.setSelected(level == DrinkSettings.SPORTS_MEDIUM);
        highBtn.setSelected(level == DrinkSettings.SPORTS_HIGH);
        // The level is used directly as an index into drink_sports_levels. The SPORTS_ constants
        // must therefore be 0-based positions in that array, in the same order; otherwise this
        // throws ArrayIndexOutOfBoundsException.
        curSportTv.setText(getResources().getStringArray(R.array.drink_sports_levels)[level]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
