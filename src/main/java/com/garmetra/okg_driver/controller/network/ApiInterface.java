/*
 * Declares the Retrofit service the driver app uses to talk to its server, where each method
 * becomes an HTTP request only when its returned Call is executed or enqueued. The response body
 * is decoded into the declared model type by whatever converter the Retrofit instance that builds
 * the proxy was given. Almost every method POSTs to the same relative path api.php, so on the wire
 * one operation differs from another only by its header values and its serialized body. The two
 * GET methods at the end use absolute URLs instead. No state is kept here, and each Call object
 * can run once, so a retry needs clone().
 */
package com.garmetra.okg_driver.controller.network;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit's create method builds a proxy that reads these annotations. Every api.php method
 * follows the same header rules. A null header argument is left out of the request rather than
 * sent empty. The Content-Type argument must parse as a media type, or building the request throws
 * IllegalArgumentException. When it does parse, it replaces the media type that the converter gave
 * the body.
 */
public interface ApiInterface {
    /**
     * The request depends only on the arguments, not on which method is called. signInUser,
     * loginApiWithGoogle and loginApiWithNo send identical requests when given the same headers
     * and SLoginModel, so any difference in what the server does comes from the route or body
     * values the caller passes.
     */
    @POST("api.php")
    Call<LoginModel> signInUser(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SLoginModel body
    );

    /**
     * Same annotations and parameter list as signInUser, so nothing in this signature itself marks
     * the request as different. That difference rests on the header and body values.
     */
    @POST("api.php")
    Call<LoginModel> loginApiWithGoogle(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SLoginModel body
    );

    /**
     * Again identical in shape to signInUser, decoding the same LoginModel type from the reply.
     */
    @POST("api.php")
    Call<LoginModel> loginApiWithNo(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SLoginModel body
    );

    /**
     * Returns the shared ServerResponse model, which uploadDocumentOnServer, UpdateProfile,
     * changePassword, callApiToEndRide and others also use. Callers therefore read the outcome
     * from that common shape rather than from a per-operation type.
     */
    @POST("api.php")
    Call<ServerResponse> getOtp(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SOtpModel body
    );

    @POST("api.php")
    Call<RegistrationModel> signUpUser(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SRegistrationModel body
    );

    /**
     * A non-2xx reply does not throw. The Response carries a null body and puts the raw reply in
     * errorBody, so callers must check isSuccessful before reading WalletResponse. Only transport
     * or decoding failures reach onFailure or throw from execute.
     */
    @POST("api.php")
    Call<WalletResponse> getWalletData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body WalletServerModel body
    );

    /**
     * The get prefix does not change the verb: this is a POST with an OnlineStatusServer body.
     * Retrofit neither caches nor merges such calls, so each execution reaches the server.
     */
    @POST("api.php")
    Call<OnlineServerResponse> getOnlineStatus(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body OnlineStatusServer body
    );

    /**
     * Sends EarningServerModel and decodes EarningModel, using the same five headers as the rest.
     */
    @POST("api.php")
    Call<EarningModel> getEarningdata(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body EarningServerModel body
    );

    /**
     * Sends SchedulingOnServer and decodes SchedulingModel. This is separate from
     * startSchedulingOnServer below, which goes to another host with no custom headers.
     */
    @POST("api.php")
    Call<SchedulingModel> getSchedulingData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SchedulingOnServer body
    );

    /**
     * SeverDoc is the request body for getDocumentData, AccountDetails, getCarTypeData and
     * getStateData. These four differ only in the response type they decode, so the header values
     * the caller sets are what keep them apart on the wire.
     */
    @POST("api.php")
    Call<DocumentModel> getDocumentData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SeverDoc body
    );

    /**
     * Sends a DocumentUploadModel and gets back only the shared ServerResponse, not a
     * DocumentModel.
     */
    @POST("api.php")
    Call<ServerResponse> uploadDocumentOnServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body DocumentUploadModel body
    );

    /**
     * Reads account data as AccountModel from a SeverDoc body. UpdateAccountDetails sends
     * UploadAccountModel instead, and getDataFromIfsc is the separate lookup that returns
     * IfscDetails.
     */
    @POST("api.php")
    Call<AccountModel> AccountDetails(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body SeverDoc body
    );

    /**
     * Returns ServerResponse, so the updated AccountModel is not part of this reply. Reading it
     * back takes another AccountDetails call.
     */
    @POST("api.php")
    Call<ServerResponse> UpdateAccountDetails(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body UploadAccountModel body
    );

    /**
     * Sends FetchServer and decodes ProfileData. The write path is UpdateProfile, which takes an
     * UpdateList.
     */
    @POST("api.php")
    Call<ProfileData> getProfileData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body FetchServer body
    );

    /**
     * Like the other writes, this returns the shared ServerResponse rather than the updated
     * ProfileData.
     */
    @POST("api.php")
    Call<ServerResponse> UpdateProfile(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body UpdateList body
    );

    /**
     * The Java parameter is named authKey, but the annotation still sends the header as authkey,
     * the same name the other methods use.
     */
    @POST("api.php")
    Call<ServerResponse> CancelRequestByUser(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body CancelRequestOnServer body
    );

    /**
     * Sends RideDataServer and decodes GetRideId, the one call here whose reply type is built
     * around a ride identifier.
     */
    @POST("api.php")
    Call<GetRideId> getRide_IdFromServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body RideDataServer body
    );
    /**
     * Sends ChangePasswordModel in the body under the caller's Content-Type. Its values travel
     * only in that body, not in any header.
     */
    @POST("api.php")
    Call<ServerResponse> changePassword(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body ChangePasswordModel body
    );

    /**
     * Same SeverDoc body as getDocumentData, but the reply is decoded as CarModel.
     */
    @POST("api.php")
    Call<CarModel> getCarTypeData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body SeverDoc body
    );

    /**
     * The reply is decoded as GoogleLogin, the same model the login package defines, not as
     * ServerResponse like VerifyPhoneNo. Callers must therefore read the two verification results
     * from different shapes.
     */
    @POST("api.php")
    Call<GoogleLogin> VerifyEmail(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body Email body
    );

    /**
     * Sends PhoneNo and returns the shared ServerResponse.
     */
    @POST("api.php")
    Call<ServerResponse> VerifyPhoneNo(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body PhoneNo body
    );

    /**
     * Decodes StateModel from a SeverDoc body. The chosen state is then carried into
     * District_stateModel for getDistrictData and getCityData.
     */
    @POST("api.php")
    Call<StateModel> getStateData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body SeverDoc body
    );

    /**
     * Same body type and reply type as getCityData. Both send District_stateModel and decode
     * DistrictModel, so only the header values separate the two requests.
     */
    @POST("api.php")
    Call<DistrictModel> getDistrictData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body District_stateModel body
    );

    /**
     * Sends DocStautsServer and decodes DocStatusResponse. Its names are spelled as the model
     * classes declare them.
     */
    @POST("api.php")
    Call<DocStatusResponse> getDocStatusFromServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body DocStautsServer body
    );

    /**
     * Sends CompleteRideServer and returns only ServerResponse. Any fare figures come from
     * getTripDetailsFromServer, which decodes TripAmountModel.
     */
    @POST("api.php")
    Call<ServerResponse> callApiToEndRide(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body CompleteRideServer body
    );

    /**
     * Sends TripAmountParameter and decodes TripAmountModel.
     */
    @POST("api.php")
    Call<TripAmountModel> getTripDetailsFromServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body TripAmountParameter body
    );


    @POST("api.php")
    Call<PartnerModel> getPartnerData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey
    );

    /**
     * Identical in signature to getDistrictData apart from the method name. Passing the same
     * District_stateModel with the same headers produces the same request.
     */
    @POST("api.php")
    Call<DistrictModel> getCityData(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authKey,
            @Body District_stateModel body
    );

    /**
     * Sends UploadRideStatusOnServer and returns ServerResponse. Each execution is a fresh POST,
     * so calling it twice sends the status twice.
     */
    @POST("api.php")
    Call<ServerResponse> changeRideStatusOnServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body UploadRideStatusOnServer body
    );

    /**
     * Returns FirebaseTokenResponse, the same reply type as startSchedulingOnServer. The two calls
     * still go to different hosts, one with headers and one without.
     */
    @POST("api.php")
    Call<FirebaseTokenResponse> saveFirebaseTokenOnServer(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body FirebaseSeverModel body
    );
    /**
     * Sends RiderModel and decodes RiderServerModel, using the same five headers as the other
     * api.php calls.
     */
    @POST("api.php")
    Call<RiderServerModel> getRiderInformationUsingKey(
            @Header("Content-Type") String contentType,
            @Header("project") String project,
            @Header("route") String route,
            @Header("key") String key,
            @Header("authkey") String authkey,
            @Body RiderModel body
    );
    /**
     * A full URL in the annotation replaces the Retrofit base URL, so this request goes to another
     * host and carries none of the project, route, key or authkey headers. rideId is URL-encoded
     * into one path segment, so a value containing "/" is sent as %2F rather than adding a
     * segment.
     */
    @GET("https://api.rides.example/geolocation/set_sch_ridedata/{rideId}")
    Call<FirebaseTokenResponse> startSchedulingOnServer(@Path("rideId") String rideId);

    /**
     * This is also an absolute URL outside the base host, sent without the custom headers. The
     * same encoding rule applies to ifscCode.
     */
    @GET("https://ifsc.razorpay.com/{ifscCode}")
    Call<IfscDetails> getDataFromIfsc(@Path("ifscCode") String ifscCode);
}
