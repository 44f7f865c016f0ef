/*
 * Wraps each backend request the driver app makes in a method that follows one pattern: check
 * connectivity, usually show a shared progress HUD, build a Retrofit Call from RetrofitInstance's
 * API interface, and pass it to performServerRequest. performServerRequest enqueues the call
 * asynchronously. When the call completes, it dismisses the HUD and forwards either the response
 * body or a failure to the single listener stored by setOnServerListener. The listener is read
 * only when a callback fires and is shared by every request on the same instance. It therefore has
 * to be set before the response arrives, and a response that arrives while none is set is dropped.
 */
package com.garmetra.okg_driver.controller.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.model.CompleteRideServer;
import com.garmetra.okg_driver.controller.model.Document.DocumentModel;
import com.garmetra.okg_driver.controller.model.Document.DocumentUploadModel;
import com.garmetra.okg_driver.controller.model.Document.SeverDoc;
import com.garmetra.okg_driver.controller.model.PartnerModel;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.account.AccountModel;
import com.garmetra.okg_driver.controller.model.account.IfscDetails;
import com.garmetra.okg_driver.controller.model.account.UploadAccountModel;
import com.garmetra.okg_driver.controller.model.cancelRequest.CancelRequestOnServer;
import com.garmetra.okg_driver.controller.model.carType.CarModel;
import com.garmetra.okg_driver.controller.model.changePassword.ChangePasswordModel;
import com.garmetra.okg_driver.controller.model.district.DistrictModel;
import com.garmetra.okg_driver.controller.model.district.District_stateModel;
import com.garmetra.okg_driver.controller.model.docStatus.DocStatusResponse;
import com.garmetra.okg_driver.controller.model.docStatus.DocStautsServer;
import com.garmetra.okg_driver.controller.model.earning.EarningModel;
import com.garmetra.okg_driver.controller.model.earning.EarningServerModel;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseSeverModel;
import com.garmetra.okg_driver.controller.model.firebaseToken.FirebaseTokenResponse;
import com.garmetra.okg_driver.controller.model.login.GoogleLogin;
import com.garmetra.okg_driver.controller.model.login.LoginModel;
import com.garmetra.okg_driver.controller.model.login.SLoginModel;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineServerResponse;
import com.garmetra.okg_driver.controller.model.onlineStatus.OnlineStatusServer;
import com.garmetra.okg_driver.controller.model.otp.SOtpModel;
import com.garmetra.okg_driver.controller.model.profile.ProfileData;
import com.garmetra.okg_driver.controller.model.profile.fetch.FetchServer;
import com.garmetra.okg_driver.controller.model.profile.update.UpdateList;
import com.garmetra.okg_driver.controller.model.registation.RegistrationModel;
import com.garmetra.okg_driver.controller.model.registation.SRegistrationModel;
import com.garmetra.okg_driver.controller.model.registation.verification.Email;
import com.garmetra.okg_driver.controller.model.registation.verification.PhoneNo;
import com.garmetra.okg_driver.controller.model.rideStatus.UploadRideStatusOnServer;
import com.garmetra.okg_driver.controller.model.ride_id.GetRideId;
import com.garmetra.okg_driver.controller.model.ride_id.RideDataServer;
import com.garmetra.okg_driver.controller.model.riderDetails.RiderModel;
import com.garmetra.okg_driver.controller.model.riderDetails.RiderServerModel;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingModel;
import com.garmetra.okg_driver.controller.model.scheduling.SchedulingOnServer;
import com.garmetra.okg_driver.controller.model.state.StateModel;
import com.garmetra.okg_driver.controller.model.tripAmount.TripAmountModel;
import com.garmetra.okg_driver.controller.model.tripAmount.TripAmountParameter;
import com.garmetra.okg_driver.controller.model.wallet.WalletResponse;
import com.garmetra.okg_driver.controller.model.wallet.WalletServerModel;
import com.garmetra.okg_driver.controller.utility.InternetConnection;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataService {
    /**
     * Declared with the raw listener type, so onDataSuccess gets the body as a plain Object and
     * the caller has to know which model the request returns. With several requests in flight on
     * one instance, all of their results reach this same listener.
     */
    private    ServerResponseListner serverResponseListner;
    private String message="Please Wait";
    /**
     * One HUD per instance, reused by every request. showLoader relabels it before each use. It
     * stays null under the no-arg constructor, which is why showLoader and both callbacks check it
     * for null.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Used for the connectivity check, the toasts and the resource strings. It is null when the
     * instance is built with the no-arg constructor.
     */
    Context context;


    /**
     * Leaves context and kProgressHUD null. The callbacks in performServerRequest then skip the
     * HUD dismissal and the parsing toast.
     */
    public DataService() {

    }

    public DataService(Context context) {
        // The HUD is built as not cancellable, so the user cannot close it. It goes away only when
        // a callback in performServerRequest calls dismiss. A dim amount of 0.5 darkens the screen
        // behind it by half.
        kProgressHUD = KProgressHUD.create(context).
                setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getResources().getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        this.context=context;



    }

    /**
     * Replaces any earlier listener. Requests still in flight are delivered to whichever listener
     * is set at the moment they complete, not the one set when they were started.
     */
    public void setOnServerListener(ServerResponseListner serverResponseListner){
        this.serverResponseListner=serverResponseListner;
    }

    /**
     * A caller may type its listener with T, but the field holds a raw type, so nothing checks T
     * against the call's response model. If they differ, the cast made when onDataSuccess is
     * invoked fails with a ClassCastException.
     */
    public interface ServerResponseListner<T> {

        /**
         * Called for every HTTP response, including error status codes. Retrofit's body() is null
         * for non-2xx responses, so implementations must accept a null argument.
         */
        void onDataSuccess(T response);

        /**
         * Called when no response exists, such as a network error or a body that could not be
         * converted. No exception detail is passed on.
         */
        void onDataFailiure();


    }

    //SET SHOWLOADER
    private void showLoader(String message){
        // Skipped when no HUD was built. The label is reset on every call because requests with
        // different messages share the one HUD.
        if(kProgressHUD != null) {
            kProgressHUD.setLabel(message);
            kProgressHUD.show();
        }
    }



    //SIGN-UP
    public void signUpUser(SRegistrationModel requestBody){
        // When the connectivity check returns false, the method shows a toast and returns before
        // any call is built. Neither listener callback runs, so the caller gets no completion
        // signal. Every request method except getOnlineStatusBackground starts this way.
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the call is enqueued so it stays visible for the whole request. It is
        // dismissed in whichever callback performServerRequest receives.
        showLoader(context.getResources().getString(R.string.wait_for_signUp));
        // The listener receives the parsed body as a RegistrationModel, or null on an error
        // status.
        Call<RegistrationModel> call= RetrofitInstance.getApiInstance().signUpUser("application/json","victory","drivers/registration","","YOUR_API_KEY",requestBody);
       performServerRequest(call);
    }


    //SIGN-IN
    public void loginApi(SLoginModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
     showLoader(context.getResources().getString(R.string.wait_for_signIn));
        // Same flow as signUpUser, with the response read as a LoginModel.
        Call<LoginModel>call=RetrofitInstance.getApiInstance().signInUser("application/json","victory","drivers/login","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //sign in via google
    public void loginApiWithGoogle(SLoginModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
showLoader(context.getResources().getString(R.string.wait_for_signIn));
        // Shares the SLoginModel body and LoginModel response with loginApi and differs only in
        // the path string. One listener can handle both, but it cannot tell them apart by type.
        Call<LoginModel>call=RetrofitInstance.getApiInstance().loginApiWithGoogle("application/json","victory","drivers/google_signin","","YOUR_API_KEY",requestBody);
        performServerRequest(call);

    }

    //get Otp from Server
    public void getOtpFromServer(SOtpModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.wait_for_otp));
        // The reply is the generic ServerResponse, so the listener only learns the outcome that
        // type carries.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().getOtp("application/json","victory","master_setting/otp_send","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //verify Otp from Server
    public void verifyOtp(SOtpModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.wait_for_verifyOtp));
        // Reuses the getOtp API method with a different path string. Sending and verifying an OTP
        // share one request shape and one response type, so only the path decides which action the
        // server takes.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().getOtp("application/json","victory","master_setting/otp_verify","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get Document Data from server
    public void getDocumentData(SeverDoc requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Answers with a DocumentModel. The SeverDoc body type is also sent by AccountDetails,
        // getStateData and getCarTypeData.
        Call<DocumentModel>call=RetrofitInstance.getApiInstance().getDocumentData("application/json","victory","master_setting/doc_upload","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //upload Document Onserver
    public void uploadDocumentOnServer(DocumentUploadModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // The reply is a plain ServerResponse rather than the DocumentModel returned by
        // getDocumentData.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().uploadDocumentOnServer("application/json","victory","drivers/doc_upload","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //verify phone no. on server
    public void VerifyPhoneNo(PhoneNo requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Shows the generic wait label and answers with a ServerResponse.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().VerifyPhoneNo("application/json","victory","master/verify_phone","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //verify email no. on server
    public void VerifyEmail(Email requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // No loader is shown, so the user sees no progress while this check runs. The reply is
        // typed GoogleLogin, unlike the ServerResponse that the phone check returns.
        Call<GoogleLogin>call=RetrofitInstance.getApiInstance().VerifyEmail("application/json","victory","master/verify_email","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //sign-in via Mobile no.
    public void loginApiWithNo(SLoginModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.wait_for_signIn));
        // A third login variant that also returns LoginModel. A listener shared by the login
        // screens receives the same type whichever path answered.
        Call<LoginModel>call=RetrofitInstance.getApiInstance().loginApiWithNo("application/json","victory","drivers/login_phone","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }


    //get profile data from server
    public void getProfileData(FetchServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // The reply is parsed into ProfileData. The update that follows in UpdateProfileData
        // returns only a ServerResponse.
        Call<ProfileData>call=RetrofitInstance.getApiInstance().getProfileData("application/json","victory","drivers/fetch_profile","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //update profile data on server
    public void UpdateProfileData(UpdateList requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Calls the API method named UpdateProfile. The listener gets a ServerResponse, not the
        // updated profile.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().UpdateProfile("application/json","victory","drivers/update_profile","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //account details from server
    public void AccountDetails(SeverDoc requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Reuses the SeverDoc body to request account details, which arrive as an AccountModel.
        Call<AccountModel>call=RetrofitInstance.getApiInstance().AccountDetails("application/json","victory","drivers/fetch_acc_details","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //update account on server
    public void updateAccountDetails(UploadAccountModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Sends the UploadAccountModel to the signup_acc path, so the account is saved via the
        // signup path rather than an update-named one.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().UpdateAccountDetails("application/json","victory","drivers/signup_acc","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get state data from server
    public void getStateData(SeverDoc requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // The state list arrives as a StateModel. Its selection usually feeds a
        // District_stateModel for getDistrictData.
        Call<StateModel>call=RetrofitInstance.getApiInstance().getStateData("application/json","victory","master_location/get_state_active","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get car type data from server
    public void getCarTypeData(SeverDoc requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Reuses the SeverDoc body again; the listener receives a CarModel.
        Call<CarModel>call=RetrofitInstance.getApiInstance().getCarTypeData("application/json","victory","master_setting/active_vehicle","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get district data from server
    public void getDistrictData(District_stateModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // District and city lookups take the same District_stateModel body.
        Call<DistrictModel>call=RetrofitInstance.getApiInstance().getDistrictData("application/json","victory","master_location/get_district_active","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get cities from server
    public void getCityData(District_stateModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Also answers with DistrictModel, so a listener registered for district results accepts
        // city results too. Only the caller knows which one it asked for.
        Call<DistrictModel>call=RetrofitInstance.getApiInstance().getCityData("application/json","victory","master_location/get_city_active","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get rider data using key
    public void getRiderInformationUsingKey(RiderModel requestBody){

        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;

        }
        // No loader is shown, so this lookup runs while the screen stays usable. The reply is a
        // RiderServerModel.
        Call<RiderServerModel> call = RetrofitInstance.getApiInstance().getRiderInformationUsingKey("application/json","victory","rides/ride_get_passenger","","YOUR_API_KEY",requestBody);
        performServerRequest(call);

    }


    //get doc status from server
    public void getDocStatusFromServer(DocStautsServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoader(context.getResources().getString(R.string.please_wait));
        // The body type is DocStautsServer and the reply is DocStatusResponse.
        Call<DocStatusResponse>call= RetrofitInstance.getApiInstance().getDocStatusFromServer("application/json","victory","drivers/doc_status","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //set changed ride status on server
    public void changeRideStatusOnServer(UploadRideStatusOnServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;

        }
        // Sent without a loader. The listener sees only a ServerResponse for the status change.
        Call<ServerResponse> call = RetrofitInstance.getApiInstance().changeRideStatusOnServer("application/json","victory","rides/ride_status_update","","YOUR_API_KEY",requestBody);
        performServerRequest(call);

    }

    //CANCEL request by user
    public void CancelRequestByUser(CancelRequestOnServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;

        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Shows the loader, unlike changeRideStatusOnServer, so the user waits for the cancel to
        // finish.
        Call<ServerResponse> call = RetrofitInstance.getApiInstance().CancelRequestByUser("application/json","victory","rides/ride_cancel","","YOUR_API_KEY",requestBody);
        performServerRequest(call);

    }

    //get Trip Deatil From server
    public void getTripDetailsFromServer(TripAmountParameter requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Trip amounts arrive as a TripAmountModel parsed from the rideid_data path.
        Call<TripAmountModel>call =RetrofitInstance.getApiInstance().getTripDetailsFromServer("application/json","victory","rides/rideid_data","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get ride id from server
    public void getRide_IdFromServer(RideDataServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs without a loader and returns a GetRideId.
        Call<GetRideId>call=RetrofitInstance.getApiInstance().getRide_IdFromServer("application/json","victory","rides/ride_details","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get bank details from ifsc Code
    public void getDataFromIfsc(String ifscCode){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Passes only the code to the API method, without the five leading string arguments every
        // other request passes. That API method alone defines how this request is formed.
        Call<IfscDetails>call=RetrofitInstance.getApiInstance().getDataFromIfsc(ifscCode);
        performServerRequest(call);
    }

    //get driver online status from server
    public void getOnlineStatus(OnlineStatusServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // No loader is shown. getOnlineStatusBackground sends the same request without the
        // connectivity check.
        Call<OnlineServerResponse>call=RetrofitInstance.getApiInstance().getOnlineStatus("application/json","victory","drivers/aval_status_check","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get earning data
    public void getEarningdata(EarningServerModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Earnings come back as an EarningModel from the ride_data path.
        Call<EarningModel>call=RetrofitInstance.getApiInstance().getEarningdata("application/json","victory","rides/ride_data","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //send Firebase token on Server
    public void saveFirebaseTokenOnServer(FirebaseSeverModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // The reply type FirebaseTokenResponse is shared with startSchedulingOnServer, so a
        // listener reused for both receives the same type.
        Call<FirebaseTokenResponse>call=RetrofitInstance.getApiInstance().saveFirebaseTokenOnServer("application/json","victory","master_setting/firebase_token","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //get Scheduling Data From Server
    public void getSchedulingData(SchedulingOnServer requestbody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));

        // The body parameter is named requestbody here, and the reply is a SchedulingModel.
        Call<SchedulingModel>call=RetrofitInstance.getApiInstance().getSchedulingData("application/json","victory","rides/schedule_ride_details","","YOUR_API_KEY",requestbody);
        performServerRequest(call);
    }


    //API TO START SCHEDULING ON SERVER
    public void startSchedulingOnServer(String rideId){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Takes only the ride id, with no leading string arguments. The API method builds the rest
        // of the request.
        Call<FirebaseTokenResponse>call=RetrofitInstance.getApiInstance().startSchedulingOnServer(rideId);
        performServerRequest(call);
    }

    //get Wallet Data From server
    public void getwalletData(WalletServerModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));

        // The wallet reply is parsed into a WalletResponse.
        Call<WalletResponse>call=RetrofitInstance.getApiInstance().getWalletData("application/json","victory","rides/wallet","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }


    //APi to Change forgot Password
    public void changePassword(ChangePasswordModel requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
       // Despite the method name, it sends to the forgot_password path and returns a
       // ServerResponse.
       Call<ServerResponse>call=RetrofitInstance.getApiInstance().changePassword("application/json","victory","master_setting/forgot_password","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }

    //GET PARTNER DATA FROM SERVER
    public void getPartnerData(){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // The only request here with no body: just the five strings. It also runs without a
        // loader.
        Call<PartnerModel>call=RetrofitInstance.getApiInstance().getPartnerData("application/json","victory","master/branding_img","","YOUR_API_KEY");
        performServerRequest(call);
    }

    //END RIDE
    public void callApiToEndRide(CompleteRideServer requestBody){
        if (!InternetConnection.checkConnection(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoader(context.getResources().getString(R.string.please_wait));
        // Completing a ride shows the loader and returns a ServerResponse.
        Call<ServerResponse>call=RetrofitInstance.getApiInstance().callApiToEndRide("application/json","victory","rides/complete_ride","","YOUR_API_KEY",requestBody);
        performServerRequest(call);
    }




    //get driver online status from server in background
    public void getOnlineStatusBackground(OnlineStatusServer requestBody){


        // Skips both the connectivity check and the loader. When offline, the call ends in
        // onFailure with an IOException, so the listener gets onDataFailiure and no toast appears.
        Call<OnlineServerResponse> call = RetrofitInstance.getApiInstance().getOnlineStatus("application/json", "victory", "drivers/aval_status_check", "", "YOUR_API_KEY", requestBody);
        performServerRequest(call);
    }




    /**
     * Needed because the raw Call and Response types let response.body() flow to the raw listener
     * without generic type checks.
     */
    @SuppressWarnings("unchecked")
    private void performServerRequest(Call call){

        // enqueue runs the request asynchronously and returns at once. The calling request method
        // has finished before either callback runs.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call call, Response response) {

                // Dismissed in both callbacks so the HUD never outlives its request.
                if(kProgressHUD != null)
                    kProgressHUD.dismiss();

                // The body is passed even when the status is not successful. For example, a 401
                // reply yields onDataSuccess(null) rather than onDataFailiure.
                if (serverResponseListner != null)
                    serverResponseListner.onDataSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if(kProgressHUD != null)
                    kProgressHUD.dismiss();
                // The listener is notified before the toast, and no exception detail reaches it.
                if (serverResponseListner != null)
                    serverResponseListner.onDataFailiure();
                // An IOException, such as a timeout or unreachable host, gets no toast. Any other
                // throwable shows the parsing toast, for example a conversion error when the JSON
                // does not match the model. The context check skips the toast for instances built
                // without one.
                if (context != null && !(t instanceof IOException))
                    Toast.makeText(context, "Parsing Error", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
