/*
 * Exercises the driver app's account screens (profile, documents, bank account, earnings,
 * scheduled rides, wallet and language) by building each activity under Robolectric, acting on its
 * views and asserting on what it then shows. Each test first signs in with signIn or registers a
 * fresh driver with registerNewDriver, which gives populated and empty screens respectively. Loads
 * are asynchronous, so assertions wait behind waitFor and settle. A screen opened from another is
 * picked up with next, and returnResult hands its result back so the parent can reload, which is
 * how each edit is checked end to end.
 */
package com.garmetra.okg_driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.district.DistrictList;
import com.garmetra.okg_driver.controller.model.otp.OtpParameter;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.view.initial.VerifyOtp;
import com.garmetra.okg_driver.view.main.BankAccount;
import com.garmetra.okg_driver.view.main.DocumentActivity;
import com.garmetra.okg_driver.view.main.DocumentDetail;
import com.garmetra.okg_driver.view.main.EarningActivity;
import com.garmetra.okg_driver.view.main.EditAccountDetails;
import com.garmetra.okg_driver.view.main.EditProfile;
import com.garmetra.okg_driver.view.main.MapActivity;
import com.garmetra.okg_driver.view.main.ProfileActivity;
import com.garmetra.okg_driver.view.main.SchedulingActivity;
import com.garmetra.okg_driver.view.main.wallet.WalletActivity;
import com.garmetra.okg_driver.view.termAndCondirion.Language;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends ServerTest {

    /**
     * The signed-in driver starts as Ravi Kumar with an Auto vehicle, and after the edit every
     * changed field must show on the reloaded profile.
     */
    @Test
    public void profileIsShownEditedThroughTheLocationChainAndReloaded() throws IOException {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.tvName).equals("Ravi Kumar"));
        assertEquals("Auto", text(profile, R.id.tvVhName));
        assertEquals("05/14/1990", text(profile, R.id.tvDob));
        assertEquals("111", text(profile, R.id.tvCity));
        settle();
        profile.findViewById(R.id.edit).performClick();
        EditProfile edit = next(profile, EditProfile.class);
        Spinner state = edit.findViewById(R.id.SpState), district = edit.findViewById(R.id.SpDistrict), city = edit.findViewById(R.id.SpCity);
        // City reaches position 1 only once state, district and city have loaded in turn, so this
        // waits out the whole chain before any field is read.
        waitFor(() -> city.getSelectedItemPosition() == 1);
        settle();
        assertEquals("Ravi", text(edit, R.id.edtFirstName));
        // The stored vehicle type must come back preselected, here at index 2 of the carType
        // spinner.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.carType)).getSelectedItemPosition());

        type(edit, R.id.edtFirstName, "Ravindra");
        edit.findViewById(R.id.female).performClick();
        pickDate(edit, R.id.dateOfBirth, 1990, Calendar.AUGUST, 15);
        // The state at index 3 leaves only one district entry, which shows that a state change
        // repopulates the district list before the test moves on to index 2.
        state.setSelection(3);
        settle();
        assertEquals(1, district.getAdapter().getCount());
        state.setSelection(2);
        choose(district, "Bengaluru Urban");
        choose(city, "Bengaluru");
        edit.findViewById(R.id.imageLayout).performClick();
        // From a 1200 by 1000 crop the preview is 600 pixels wide, so the editor scales the
        // picture down before showing it.
        cropPicture(edit, 1200, 1000);
        assertEquals(600, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.profileImage)).getDrawable()).getBitmap().getWidth());
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Profile updated", lastToast());
        // Once the result is handed back, ProfileActivity must show the saved values, so it
        // reloads rather than keeping the old ones.
        returnResult(edit, profile);

        waitFor(() -> text(profile, R.id.tvName).equals("Ravindra Kumar"));
        assertEquals("Female", text(profile, R.id.tvGender));
        assertEquals("08/15/1990", text(profile, R.id.tvDob));
        assertEquals("211", text(profile, R.id.tvCity));
        assertTrue(pref("profilePic").endsWith(".jpg"));
    }

    @Test
    public void aNewDriverUploadsADocumentAndTheListShowsItApproved() throws IOException {
        registerNewDriver();
        DocumentActivity documents = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        RecyclerView list = documents.findViewById(R.id.recycler_view);
        // A fresh driver sees four document rows; the first, Driving Licence, opens the detail
        // screen with its name already filled in.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("Upload", status(list, 0));
        list.getChildAt(0).findViewById(R.id.uploadDocument).performClick();
        DocumentDetail detail = next(documents, DocumentDetail.class);
        assertEquals("Driving Licence", text(detail, R.id.etDocName));

        type(detail, R.id.etDocNo, "DL-0000777");
        // Two years ahead keeps the expiry date in the future whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        pickDate(detail, R.id.etValid, year, Calendar.JANUARY, 31);
        // The picker writes the date as year, two-digit month and two-digit day joined by hyphens.
        assertEquals(year + "-01-31", text(detail, R.id.etValid));
        detail.findViewById(R.id.chooseFile).performClick();
        cropPicture(detail);
        assertTrue(text(detail, R.id.fileName).endsWith(".jpg"));
        detail.findViewById(R.id.continuebut).performClick();
        waitFor(detail::isFinishing);
        returnResult(detail, documents);

        // Only the uploaded row turns Approved after the reload; the next one still reads Upload.
        waitFor(() -> status(list, 0).equals("Approved"));
        assertEquals("Upload", status(list, 1));
    }

    @Test
    public void withNoBankAccountTheEditorOpensFillsFromIfscAndTheAccountIsShown() {
        signIn();
        BankAccount bank = Robolectric.buildActivity(BankAccount.class).setup().get();
        // With no account on file, BankAccount opens the editor by itself, and next picks it up
        // without any click.
        EditAccountDetails edit = next(bank, EditAccountDetails.class);
        type(edit, R.id.edtAccountName, "Ravi Kumar");
        type(edit, R.id.edtAccountNumber, "123456789012");
        // The bank lookup runs when the IFSC field loses focus, so focus is moved to the
        // account-name field after typing.
        leaveTyped(edit, R.id.edtIfscCode, "EXMB0PUNE01", R.id.edtAccountName);
        // Bank, branch, city and state are filled from the IFSC lookup, not typed.
        waitFor(() -> text(edit, R.id.edtBankName).equals("Example Bank"));
        assertEquals("Pune Camp", text(edit, R.id.edtBranchName));
        assertEquals("Pune", text(edit, R.id.edtCity));
        assertEquals("Maharashtra", text(edit, R.id.edtState));
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(edit::isFinishing);
        returnResult(edit, bank);

        waitFor(() -> text(bank, R.id.tvBankName).equals("Example Bank"));
        assertEquals("123456789012", text(bank, R.id.tvAccountNumber));
        assertEquals("EXMB0PUNE01", text(bank, R.id.tvIfscCode));
        assertEquals("Pune Camp", text(bank, R.id.tvBranch));
        assertEquals("Maharashtra", text(bank, R.id.tvState));
    }

    @Test
    public void earningsShowTheRideCountAndTotal() {
        signIn();
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class).setup().get();
        RecyclerView rows = earnings.findViewById(R.id.earningData);
        waitFor(() -> rows.getChildCount() == 2);
        // The header total is the row amounts summed as a double and appended to the text, so rows
        // of 120.0 and 80.5 would read 200.5 after the rupee sign.
        double total = amount(rows, 0) + amount(rows, 1);
        assertEquals("Rides: 2", text(earnings, R.id.timetrip));
        assertEquals(" \u20B9 " + total, text(earnings, R.id.trip_amount));
        assertFalse(earnings.findViewById(R.id.noRide).isShown());
    }

    @Test
    public void cancellingAScheduledRideInsideTheWindowStartsItAndOpensTheMap() {
        signIn();
        SchedulingActivity scheduling = Robolectric.buildActivity(SchedulingActivity.class).setup().get();
        RecyclerView rows = scheduling.findViewById(R.id.rvMyScheduling);
        waitFor(() -> rows.getChildCount() == 2);
        // Only the first ride falls inside the cancellation window, so only its row shows the
        // cancel button.
        assertFalse(rows.getChildAt(1).findViewById(R.id.cancelSchduling).isShown());
        rows.getChildAt(0).findViewById(R.id.cancelSchduling).performClick();
        // Tapping it starts that ride instead of cancelling it: MapActivity opens and the list
        // finishes.
        assertStarted(scheduling, MapActivity.class);
        assertTrue(scheduling.isFinishing());

        SchedulingActivity again = Robolectric.buildActivity(SchedulingActivity.class).setup().get();
        RecyclerView left = again.findViewById(R.id.rvMyScheduling);
        // Reopened, the list holds only the other ride, still without a cancel button.
        waitFor(() -> left.getChildCount() == 1);
        assertFalse(left.getChildAt(0).findViewById(R.id.cancelSchduling).isShown());
    }

    @Test
    public void walletShowsTheBalance() {
        signIn();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance is shown after a leading space and the rupee sign, with two decimals.
        waitFor(() -> text(wallet, R.id.tvWallet).equals(" \u20B9 450.00"));
    }

    @Test
    public void theChosenLanguageIsSavedAndShownByTheWallet() {
        // Picking Hindi and saving stores hi under the language key, and a WalletActivity built
        // afterwards already uses Hindi for its header.
        chooseLanguage(Robolectric.buildActivity(Language.class).setup().get(), R.id.hindi);
        assertEquals("hi", pref(Constants.Pref.language));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("वॉलेट", text(wallet, R.id.tvHeaderName));
        settle();

        Language again = Robolectric.buildActivity(Language.class).setup().get();
        // The Language screen preselects the saved choice on the next visit.
        assertTrue(((RadioButton) again.findViewById(R.id.hindi)).isChecked());
        chooseLanguage(again, R.id.english);
        assertEquals("en", pref(Constants.Pref.language));
        // Switching back to English must take effect for the next screen built.
        assertEquals("Wallet", text(Robolectric.buildActivity(WalletActivity.class).setup().get(), R.id.tvHeaderName));
        settle();
    }

    @Test
    public void editProfileRefusesEmptyFieldsUnchosenPlacesAndNoBirthDate() {
        // A fresh driver has no birth date, state or vehicle number, so the first submit hits
        // every check at once.
        registerNewDriver();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.tvName).equals("Anil Desai"));
        settle();
        profile.findViewById(R.id.edit).performClick();
        EditProfile edit = next(profile, EditProfile.class);
        settle();
        // A single space counts as empty, just like the blank last name.
        type(edit, R.id.edtFirstName, " ");
        type(edit, R.id.edtLastName, "");
        edit.findViewById(R.id.btnSubmit).performClick();
        settle();
        // Blank text fields are flagged on their layouts, while the missing state and birth date
        // are reported by toasts from the same submit.
        for (int id : new int[]{R.id.ipFirstName, R.id.ipLastName, R.id.ipVhNumber}) {
            assertNotNull(((TextInputLayout) edit.findViewById(id)).getError());
        }
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.enter_state)));
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.please_enter_dateOfBirth)));

        type(edit, R.id.edtFirstName, "Anil");
        type(edit, R.id.edtLastName, "Desai");
        type(edit, R.id.edtVhNumber, "MH14CD5678");
        pickDate(edit, R.id.dateOfBirth, 1992, Calendar.MARCH, 3);
        ((Spinner) edit.findViewById(R.id.SpState)).setSelection(1);
        settle();
        // Clearing old toasts lets lastToast show only what this submit raised.
        ShadowToast.reset();
        edit.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals(edit.getString(R.string.enter_distirct), lastToast());
        choose(edit.findViewById(R.id.SpDistrict), "Pune");
        edit.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals(edit.getString(R.string.please_enter_city), lastToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void documentDetailRefusesAnUploadWithoutImageOrDate() {
        signIn();
        // Built directly with the docId and docName extras, so no date or picture has been chosen.
        DocumentDetail detail = Robolectric.buildActivity(DocumentDetail.class,
                new Intent().putExtra("docId", "1").putExtra("docName", "Driving Licence")).setup().get();
        type(detail, R.id.etDocNo, "DL-0000777");
        detail.findViewById(R.id.continuebut).performClick();
        settle();
        // One submit reports both the missing validity date and the missing picture, and the
        // screen stays open.
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.valid_date)));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.upload_doc_image)));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void accountEditorRefusesABadIfscAndAShortAccountNumber() {
        signIn();
        EditAccountDetails edit = Robolectric.buildActivity(EditAccountDetails.class).setup().get();
        // A lower-case IFSC is rejected when focus leaves the field, and no lookup fills the bank
        // name.
        leaveTyped(edit, R.id.edtIfscCode, "exmb0pune01", R.id.edtAccountName);
        settle();
        assertNotNull(((TextInputLayout) edit.findViewById(R.id.ipIfscCode)).getError());
        assertEquals("", text(edit, R.id.edtBankName));
        // Nine digits is too short for the account number, while the twelve-digit number in the
        // bank test is accepted.
        type(edit, R.id.edtAccountNumber, "123456789");
        edit.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertNotNull(((TextInputLayout) edit.findViewById(R.id.ipAccountNumber)).getError());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void earningsOfANewDriverShowNoRide() {
        registerNewDriver();
        EarningActivity earnings = Robolectric.buildActivity(EarningActivity.class).setup().get();
        // A driver with no rides sees the no-ride notice in place of the totals layout.
        waitFor(() -> earnings.findViewById(R.id.noRide).isShown());
        assertFalse(earnings.findViewById(R.id.linear_lyt).isShown());
    }

    /** Registers as CreateAccount leaves it: its session keys saved, the password handed on and the OTP sent, then VerifyOtp. */
    private void registerNewDriver() {
        Application.shardPref.edit().putString("drivername", "Anil").putString(Constants.Pref.lastName, "Desai")
                .putString("email", "anil@example.com").putString("phoneNum", "9000012345")
                .putString("address", "3 Hill Road, Pune").apply();
        VerifyOtp verify = Robolectric.buildActivity(VerifyOtp.class, new Intent().putExtra("mobile", "9000012345")
                .putExtra("password", "Anil1234").putExtra("isType", "create")).setup().get();
        // The OTP is requested directly through DataService so one is issued for this number
        // before enterOtp submits it.
        new DataService(verify).getOtpFromServer(new SOtpModel(APP_REQUEST_IP, new OtpParameter("9000012345", "", "anil@example.com")));
        enterOtp(verify, "9000012345");
        // A successful verification ends on MapActivity.
        assertStarted(verify, MapActivity.class);
    }

    private static void chooseLanguage(Language language, int button) {
        language.findViewById(button).performClick();
        language.findViewById(R.id.save).performClick();
        assertTrue(language.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
    }

    /** Waits for the spinner to list the name, then selects it as a user would. */
    private static void choose(Spinner spinner, String name) {
        // A one-element array lets the lambda record the index it finds.
        int[] at = {-1};
        waitFor(() -> {
            // The adapter is checked on each pass because it can still be null before the list
            // arrives; every item is cast to DistrictList, so this works only on spinners filled
            // with that type.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (((DistrictList) spinner.getAdapter().getItem(i)).getName().equals(name)) at[0] = i;
            }
            // Index 0 never counts as found, so a name in the first position keeps the wait going;
            // with duplicates the last match wins.
            return at[0] > 0;
        });
        settle();
        // Settling on both sides lets the load set off by the previous selection and by this one
        // finish.
        spinner.setSelection(at[0]);
        settle();
    }

    private static String status(RecyclerView list, int row) {
        // A row's status is the text on its uploadDocument button, for example Upload or Approved.
        return ((TextView) list.getChildAt(row).findViewById(R.id.uploadDocument)).getText().toString();
    }

    private static double amount(RecyclerView rows, int row) {
        // Strips the rupee sign and spaces, so a row reading ₹ 120.5 gives 120.5.
        return Double.parseDouble(((TextView) rows.getChildAt(row).findViewById(R.id.trip_amount)).getText().toString().replace("\u20B9", "").trim());
    }
}
