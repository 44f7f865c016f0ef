/*
 * Lets the user pick English or Hindi, stores the choice in shared preferences and applies it as
 * the app locale. onCreate builds a localized Context from the stored language, translates the
 * labels through it and pre-checks the matching radio button. The save button writes the code,
 * returns RESULT_OK and finishes, then updates the base context's configuration. Nothing is saved
 * while neither button is checked.
 */
package com.garmetra.okg_driver.view.termAndCondirion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.helper.LocaleHelper;

import java.util.Locale;

public class Language extends AppCompatActivity {

    @BindView(R.id.save)
    Button save;

    @BindView(R.id.head)
    TextView tvHead;

    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;

    /**
     * Not bound by annotation; onCreate looks these up inside the radio group itself.
     */
    RadioButton english;
    RadioButton hindi;


    private  Context context;
    private Resources resources;
    private RadioGroup radioGroup;
    private SharedPreferences.Editor session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        tvHeaderName.setText(R.string.language);
        // An empty string is passed when no language has been stored yet.
        context = LocaleHelper.setLocale(this, Application.shardPref.getString(Constants.Pref.language, ""));
        resources = context.getResources();
        radioGroup = findViewById(R.id.radioGroup);
        hindi = radioGroup.findViewById(R.id.hindi);
        english = radioGroup.findViewById(R.id.english);
        // A stored code other than "en" or "hi" matches neither case, so the buttons keep their
        // layout defaults.
        if (Application.shardPref.contains(Constants.Pref.language)) {
            String selectedLanguage = Application.shardPref.getString(Constants.Pref.language, "");
            switch (selectedLanguage) {
                case "en":
                    english.setChecked(true);
                    hindi.setChecked(false);
                    break;
                case "hi":
                    english.setChecked(false);
                    hindi.setChecked(true);
                    break;
            }
        }

        // Texts come from the localized resources, so they appear in the stored language and not
        // only in the activity's current configuration.
        hindi.setText(resources.getString(R.string.hindi));
        english.setText(resources.getString(R.string.english));
        save.setText(resources.getString(R.string.Save));
        tvHead.setText(resources.getString(R.string.select_language));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);

            }
        });

    }

    @OnClick(R.id.save)
    void changeLanguage() {

        // The id is -1 when nothing is checked, which matches no case, so nothing is saved and the
        // screen stays open.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        switch (selectedId){
            case R.id.english:
                saveData("en");
                // This still runs after saveData, because finish() only schedules teardown and
                // does not return early.
                saveLocationLanguage("en");
                break;
            case R.id.hindi:
                saveData("hi");
                saveLocationLanguage("hi");
                break;
        }
    }

    private void saveLocationLanguage(String lang) {
        Locale myLocale;
        // For example, "hi" gives new Locale("hi"), which also becomes the process-wide default on
        // the next line.
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    private void saveData(String lang) {
        session = Application.shardPref.edit();
        session.putString(Constants.Pref.language, lang);
        // apply() writes asynchronously, so the stored value is visible in memory at once, even
        // before it reaches disk.
        session.apply();
        // The result Intent is empty, so the caller learns only that the result was RESULT_OK and
        // must read the language from preferences.
        Intent data = new Intent();
        setResult(RESULT_OK,data);
        finish();
    }
    @OnClick(R.id.ivBack)
    void clickBackButton() {
        // Standard back handling finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        onBackPressed();
    }


}
