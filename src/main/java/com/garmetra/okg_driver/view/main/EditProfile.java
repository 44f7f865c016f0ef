/*
 * Shows and edits a driver's profile. onCreate takes the profile, the state list and the car type
 * list from the launching intent, fills the form and sets up the state, district, city and car
 * type spinners. The location spinners form a chain: a chosen state id is wrapped in a request
 * model and sent through DataService to fetch districts, and that reply rebuilds the district
 * spinner; a chosen district does the same for cities. Each of these lists keeps a placeholder
 * with id "0" at index 0. Tapping the photo opens a cropper, whose result is downscaled, turned
 * upright from EXIF data and kept as Base64 text. The update button validates the form, packs the
 * fields, the selected ids and stored credentials into an update model and posts it; on success
 * the screen returns RESULT_OK and closes.
 */
package com.garmetra.okg_driver.view.main;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.adapter.CarTypeSpinnerAdapter;
import com.garmetra.okg_driver.controller.adapter.DistrictSpinnerAdapter;
import com.garmetra.okg_driver.controller.adapter.StateSpinnerAdapter;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.utility.Constants;
import com.garmetra.okg_driver.controller.helper.LocaleHelper;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.model.carType.CarModel;
import com.garmetra.okg_driver.controller.model.carType.CarTypeList;
import com.garmetra.okg_driver.controller.model.district.DistrictList;
import com.garmetra.okg_driver.controller.model.district.DistrictModel;
import com.garmetra.okg_driver.controller.model.district.District_StateId;
import com.garmetra.okg_driver.controller.model.district.District_stateModel;
import com.garmetra.okg_driver.controller.model.profile.DataList;
import com.garmetra.okg_driver.controller.model.profile.update.UpdateList;
import com.garmetra.okg_driver.controller.model.profile.update.UpdatedData;
import com.garmetra.okg_driver.controller.model.state.StateList;
import com.garmetra.okg_driver.controller.model.state.StateModel;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditProfile extends AppCompatActivity {

    /**
     * Names the folder under the public Pictures directory where getOutputMediaFile puts files,
     * and is also the log tag when that folder cannot be created.
     */
    private static final String IMAGE_DIRECTORY_NAME = "ERP Camera";

    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;
    @BindView(R.id.ipLastName)
    TextInputLayout ipLastName;
    @BindView(R.id.ipFirstName)
    TextInputLayout ipFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtAltNumber)
    EditText edtAltMobile;
    @BindView(R.id.myRadioGroup)
    RadioGroup genderGroup;
    @BindView(R.id.ipVhNumber)
    TextInputLayout ipVhNumber;
    @BindView(R.id.edtVhNumber)
    EditText edtVhNumber;
    @BindView(R.id.ipAltNumber)
    TextInputLayout ipAltMobile;
    @BindView(R.id.SpState)
    AppCompatSpinner spinner;
    @BindView(R.id.SpCity)
    AppCompatSpinner spinnerCity;
    @BindView(R.id.SpDistrict)
    AppCompatSpinner spinnerDistrict;
    @BindView(R.id.carType)
    AppCompatSpinner carTypeSpinner;
    /**
     * One adapter per spinner; each is rebuilt whenever its list is refilled, so these references
     * always point at the adapter of the last rebuild.
     */
    private StateSpinnerAdapter stateAdapter;
    private DistrictSpinnerAdapter cityadapter;
    private DistrictSpinnerAdapter Districtadapter;

    private CarTypeSpinnerAdapter cartypeadapter;

    /**
     * Context wrapped with the language saved in shared preferences; every user-facing string
     * below comes from its resources, so messages follow that language rather than the device
     * default.
     */
    private Context context;
    private Resources resources;
    /**
     * Holds the Base64 JPEG text of the cropped photo, not an address; it stays empty until a
     * photo is picked, and that empty value is what the update sends otherwise.
     */
    private String imageUrl = "";
    /**
     * Starts as "Male", is overwritten by the profile's sex in setDataInView, and is then set by
     * the radio listener.
     */
    private String gender = "Male";
    private String  picturePath;
    StateModel Statedata;
    DataList dataList;
    /**
     * Location ids chosen in the spinners; "0" means a placeholder row is selected, which
     * checkValidations treats as missing.
     */
    String stateId = "", CityId = "0", DistrictId = "";
    private Calendar myCalendar;
    District_StateId district_stateId;
    District_stateModel district_stateModel;
    /**
     * Request model for the city fetch; it is rebuilt by setUpDataInCityModel each time DistrictId
     * changes and must be rebuilt before getCityData runs.
     */
    private District_StateId district_DistrictId;
    private District_stateModel district_DistrictModel;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    private UpdateList updateList;
    private UpdatedData updatedData;
    @BindView(R.id.dateOfBirth)
    TextView dateOfBirth;

    /**
     * These lists are shared with their adapters and refilled in place by the network callbacks,
     * so index i in a spinner listener maps straight onto the list.
     */
    List<DistrictList> districtLists = new ArrayList<>();
    List<DistrictList> cityLists = new ArrayList<>();
    List<StateList> stateLists = new ArrayList<>();

    List<CarTypeList> carTypeList = new ArrayList<>();
    private FileInputStream fis;
    private Uri mCropImageUri;

    CarModel carModel;
    /**
     * Car type id sent with the update; "0" matches the placeholder row and is kept unless the
     * profile already has a vehicle or the user picks a type.
     */
    private String carId="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        // The locale must be applied before any string is read, so the header text and all
        // messages use the chosen language, defaulting to "en".
        String languageCode = Application.shardPref.getString(Constants.Pref.language, "en");
        context = LocaleHelper.setLocale(this, languageCode);
        resources = context.getResources();
        tvHeaderName.setText(resources.getString(R.string.edit_profile));
        // The profile arrives under "data", the state list under "Statedata" and the car types
        // under "Cardata"; any of them may be missing, and each block below runs only when its
        // extra was found.
        if (getIntent() != null) {
            dataList = getIntent().getParcelableExtra("data");
            Statedata = getIntent().getParcelableExtra("Statedata");
            carModel=getIntent().getParcelableExtra("Cardata");
        }
        if (dataList != null) {
            setDataInView();
        }

        // The placeholder goes in after addAll so it lands at index 0, ahead of the server rows;
        // the spinner listeners rely on that when they treat index 0 as "none".
        if(Statedata!=null){
            stateLists.addAll(Statedata.getData());
            stateLists.add(0, new StateList("0", "Select state"));

            setUpSpinnerData();
        }
        if(carModel!=null) {
            carTypeList.addAll(carModel.getData());
            carTypeList.add(0, new CarTypeList("0", "0", "Select Car type"));
            setUpCartypeSpinner();
        }

        // Only the two known buttons change gender; any other checked id leaves the last value in
        // place.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId) {
                    case R.id.male:
                        gender = "Male";
                        break;
                    case R.id.female:
                        gender = "Female";
                        break;
                }
            }
        });
    }

    private void setUpCartypeSpinner() {

        // Selects the profile's current vehicle without animation when it has one, and copies its
        // id into carId so an untouched spinner still sends it.
        cartypeadapter = new CarTypeSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, carTypeList);
        cartypeadapter.setDropDownViewResource(R.layout.spinner_item);
        carTypeSpinner.setAdapter(cartypeadapter);
        if(!dataList.getVehicleId().isEmpty()){
            carTypeSpinner.setSelection(getIndex(carTypeList,dataList.getVehicleId()), false);
            carId=dataList.getVehicleId();
        }
        carTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 is the placeholder and is ignored, so carId keeps its last value. If the
                // profile already holds a real vehicle id (non-empty and not "0"), picking another
                // type only shows a toast and carId stays the stored one, even though the spinner
                // shows the new row.
                if (i > 0) {
                    if (!dataList.getVehicleId().isEmpty() && !dataList.getVehicleId().equals("0")) {
                        Toast.makeText(EditProfile.this, resources.getString(R.string.you_are_not_authorized), Toast.LENGTH_SHORT).show();
                    } else {
                        carId = carTypeList.get(i).getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Linear search by id, ignoring case; returns 0, the placeholder, when no row matches, so an
     * unknown stored id shows as "Select Car type".
     */
    private int getIndex(List<CarTypeList> carTypeLists, String userCarType) {
        int position = 0;
        for (int i = 0; i < carTypeLists.size(); i++) {
            if (carTypeLists.get(i).getId().toString().equalsIgnoreCase(userCarType)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Same search over states by state id; a missing or stale state id falls back to index 0.
     */
    private int getIndexState(List<StateList> stateLists, String userState) {
        int position = 0;
        for (int i = 0; i < stateLists.size(); i++) {
            if (stateLists.get(i).getStateId().toString().equalsIgnoreCase(userState)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Shared by the district and city spinners, since both use DistrictList rows; it returns 0
     * when nothing matches.
     */
    private int getIndexDistrict(List<DistrictList> districtLists, String userDistrict) {
        int position = 0;
        for (int i = 0; i < districtLists.size(); i++) {
            if (districtLists.get(i).getId().toString().equalsIgnoreCase(userDistrict)) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Rebuilds the city spinner around the given list. If the profile still holds a city, that row
     * is selected and its id copied into CityId, so a city that was set before survives the
     * rebuild.
     */
    private void setUpCitySpinner(List<DistrictList> districtLists) {
        cityadapter = new DistrictSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, districtLists);
        cityadapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerCity.setAdapter(cityadapter);
        if (!dataList.getCity().isEmpty()) {

            spinnerCity.setSelection(getIndexDistrict(districtLists, dataList.getCity()));
            CityId=dataList.getCity();
        }
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Reads cityLists rather than the parameter; this matches because every
                    // caller passes cityLists, so index i maps to the list the adapter shows.
                    CityId = cityLists.get(i).getId();
                } else {
                    CityId = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Rebuilds the district spinner. When the profile holds a district, that row is selected,
     * DistrictId is set, and the city model is built and fetched at once, so cities appear without
     * any tap from the user.
     */
    private void setUpDisTrictSpinner(List<DistrictList> districtLists) {
        Districtadapter = new DistrictSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, districtLists);
        Districtadapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerDistrict.setAdapter(Districtadapter);
        if (!dataList.getDistrict().isEmpty()) {

            spinnerDistrict.setSelection(getIndexDistrict(districtLists, dataList.getDistrict()));
            DistrictId=dataList.getDistrict();
            // The city request is sent from district_DistrictModel, so the model has to be rebuilt
            // with the new DistrictId before getCityData runs.
            setUpDataInCityModel();
            getCityData();
        }
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i > 0) {
                    // The parameter named districtLists hides the field here, so the field is
                    // named through EditProfile.this; that is the list the network callback
                    // refills and the one the adapter shows.
                    DistrictId = EditProfile.this.districtLists.get(i).getId();
                    setUpDataInCityModel();
                    getCityData();


                } else {
                    DistrictId = "0";
                    // Clearing the stored district stops later rebuilds of the district spinner
                    // from selecting it again and fetching its cities.
                    dataList.setDistrict("");
                    cityLists.clear();
                    cityLists.add(0, new DistrictList("0", "No City"));
                    setUpCitySpinner(cityLists);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Entry point of the location chain, called once from onCreate. A stored state selects its
     * row, sets stateId and starts the district fetch, which in turn may start the city fetch
     * through setUpDisTrictSpinner.
     */
    private void setUpSpinnerData() {

        stateAdapter = new StateSpinnerAdapter(this, R.layout.spinner_item, R.id.itemname, stateLists);
        stateAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(stateAdapter);
        if (!dataList.getState().isEmpty()) {

            spinner.setSelection(getIndexState(stateLists, dataList.getState()));
            stateId=dataList.getState();
            setUpDataInDistrictModel();
            getDistrictData();
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    stateId = stateLists.get(i).getStateId();
                    setUpDataInDistrictModel();
                    getDistrictData();
                } else {
                    // Choosing the placeholder state empties both child lists, leaving only their
                    // placeholders, and forgets the stored district, so no district or city can
                    // stay selected without a state.
                    stateId = "0";
                    districtLists.clear();
                    cityLists.clear();
                    dataList.setDistrict("");
                    cityLists.add(0, new DistrictList("0", "No City"));
                    setUpCitySpinner(cityLists);
                    districtLists.add(0, new DistrictList("0", "Select District"));
                    setUpDisTrictSpinner(districtLists);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Each call makes a new DataService with its own listener. The reply replaces cityLists in
     * place and rebuilds the spinner: with rows and status "true" it gets "Select City" at index
     * 0, otherwise only "No City". A null reply or a failure leaves the spinner as it is.
     */
    private void getCityData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<DistrictModel>() {
            @Override
            public void onDataSuccess(DistrictModel response) {

                if (response != null) {
                    if (cityLists.size() > 0) {
                        cityLists.clear();

                    }
                    if (response.getStatus().equals("true") && response.getData().size() > 0) {

                        cityLists.addAll(response.getData());
                        cityLists.add(0, new DistrictList("0", "Select City"));
                        setUpCitySpinner(cityLists);
                    } else {
                        cityLists.add(0, new DistrictList("0", "No City"));
                        setUpCitySpinner(cityLists);

                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getCityData(district_DistrictModel);
    }


    /**
     * Wraps the current stateId, the stored token and the stored email in the district request
     * model; stored values fall back to empty text. It must run before getDistrictData, which
     * sends this model.
     */
    private void setUpDataInDistrictModel() {
        district_stateId = new District_StateId(stateId);
        district_stateModel = new District_stateModel("1.1.1.1", Application.shardPref.getString("token", ""), Application.shardPref.getString("email", ""),
                district_stateId);
    }


    private void setUpDataInCityModel() {
        // The district id goes in the second constructor slot with the first left empty, unlike
        // the state request, which passes only the state id.
        district_DistrictId = new District_StateId("", DistrictId);
        district_DistrictModel = new District_stateModel("1.1.1.1", Application.shardPref.getString("token", ""), Application.shardPref.getString("email", ""),
                district_DistrictId);
    }
    /**
     * The list is emptied and given its "select District" placeholder on both branches, so a state
     * with no districts leaves only the placeholder, and DistrictId stays "0" if it is picked. A
     * null reply or a failure callback leaves the old list in place.
     */
    private void getDistrictData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<DistrictModel>() {
            @Override
            public void onDataSuccess(DistrictModel response) {
                if (response != null) {
                    if (response.getStatus().equals("true") && response.getData().size() > 0) {
                        if (districtLists.size() > 0) {
                            districtLists.clear();

                        }

                        districtLists.addAll(response.getData());
                        districtLists.add(0, new DistrictList("0", "select District"));
                        setUpDisTrictSpinner(districtLists);
                    } else {
                        districtLists.clear();
                        districtLists.add(0, new DistrictList("0", "select District"));
                        setUpDisTrictSpinner(districtLists);
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getDistrictData(district_stateModel);
    }

    private void setDataInView() {
        // The name is split on single spaces, so only the first two words are used: "Ann Marie
        // Smith" gives first name "Ann" and last name "Marie". An empty name splits into one empty
        // part and leaves the first name blank.
        String[] parts = dataList.getName().split(" ");
        if(parts.length>1) {
            edtFirstName.setText(parts[0]);
            edtLastName.setText(parts[1]);
        }else if(parts.length>0) {
            edtFirstName.setText(parts[0]);
        }
        edtAltMobile.setText(dataList.getPhoneAlt());
        gender = dataList.getSex();

        // Matching ignores case; a value that is neither male nor female checks no button, yet
        // gender keeps that value and it is sent with the update.
        if (gender.equalsIgnoreCase("male")) {
            genderGroup.check(R.id.male);
        } else if (gender.equalsIgnoreCase("female")) {
            genderGroup.check(R.id.female);
        }
        dateOfBirth.setText(dataList.getDob());
        edtVhNumber.setText(dataList.getVehicleNumber());

    }

    @OnClick(R.id.profileImage)
    void openCamera() {

        // Opens the cropper with guidelines, flipping and rotation turned off, the crop button
        // titled with the Save string and multi-touch on; the cropped image comes back through
        // onActivityResult.
        CropImage.activity(mCropImageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropMenuCropButtonTitle(getString(R.string.Save))
                .setAllowFlipping(false)
                .setAllowRotation(false)
                .setMultiTouchEnabled(true)
                .setActivityTitle("Select Image")
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped file's local path is read from the result URI; only a non-null path is
            // decoded.
            if (resultCode == RESULT_OK && result != null) {
                picturePath = result.getUri().getPath();
                if (picturePath != null) {
                    encodeandCompressImage();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decodes the image in two passes: the first reads only the size, the second decodes with a
     * power-of-two sample size. For a 3000x2000 image the loop steps 1 to 2 (1500 and 1000 both at
     * least 500), then to 4 (750 and 500), then stops because 375 is below 500, so about 750x500
     * pixels are decoded.
     */
    private void encodeandCompressImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(picturePath, options);

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        int REQUIRED_SIZE = 500;

        while (width / inSampleSize / 2 >= REQUIRED_SIZE
                && height / inSampleSize / 2 >= REQUIRED_SIZE) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        try {
            fis = new FileInputStream(picturePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        // Rotates by the EXIF angle so the preview and the upload are upright; an angle of 0
        // leaves the pixels as they are.
        matrix.postRotate(getImageOrientation(picturePath));
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bss = baos.toByteArray();
        // The upload text is encoded from the rotated bitmap at quality 70 by
        // getEncoded64ImageStringFromBitmap, separately from the compression just above.
        imageUrl = getEncoded64ImageStringFromBitmap(rotatedBitmap);
        profileImage.setImageBitmap(rotatedBitmap);

    }

    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270. Any other value, including the
     * mirrored orientations, a missing tag or an IOException while reading, gives 0.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);


            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * NO_WRAP keeps the Base64 output on one line with no line breaks, so it can go into the
     * update model as a single string.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
    }

    /**
     * Builds a file URI for the path made by getOutputMediaFile.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /*
     * returning image / video
     */
    private File getOutputMediaFile(int type) {

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed to create " + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        File mediaFile;
        if (type == 1) {

            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }

    @OnClick(R.id.clicktoBack)
    void backPress() {
        onBackPressed();
    }

    @OnClick(R.id.dateOfBirth)
    public void openCalander() {
        setCalanderToTextView();
    }

    private void setCalanderToTextView() {
        // Both dialog bounds come from the current moment: the dialog opens on today, the earliest
        // choice is getDate() and the latest is exactly 18 years before now.
        myCalendar = Calendar.getInstance();

        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The set calls overwrite the year that add(-18) shifted below, so the saved value
                // is exactly the date the user picked.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateOfBirth();
            }

        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, dpd, year, month, day);
        // Latest selectable birth date is 18 years before today
        myCalendar.add(Calendar.YEAR, -18);
        Calendar dateCalendar = getDate();
        datePickerDialog.getDatePicker().setMinDate(dateCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Calendar months count from 0, so month 7 is August and this gives 15 August 1947, keeping
     * the current time of day.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1947, 7, 15);
        return calendar;
    }

    private void updateDateOfBirth() {
        // Writes the date as month/day/year in US format, for example 03/07/1990; this text is
        // sent as the date of birth.
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateOfBirth.setText(sdf.format(myCalendar.getTime()));
    }

    @OnClick(R.id.tvUpdate)
    void updateProfileDataOnServer() {
        // Nothing is sent unless every check passes; the update model is built just before the
        // request so it holds the form's current values.
        if (checkValidations()) {
            setDataInUpdateModel();
            UpdateDataOnServer();
        }
    }
    private boolean checkValidations() {
        boolean isValid = true;
        // The three text fields are checked one after another with no early return, so every empty
        // field shows its error at once.
        if (Validations.isEmpty(edtFirstName.getText().toString().trim())) {
            isValid = false;
            ipFirstName.setError(resources.getString(R.string.please_enter_Firstname));
            ipFirstName.setErrorEnabled(true);
        }
        if (Validations.isEmpty(edtLastName.getText().toString().trim())) {
            isValid = false;
            ipLastName.setError(resources.getString(R.string.please_enter_Lastname));
            ipLastName.setErrorEnabled(true);
        }

        if (Validations.isEmpty(edtVhNumber.getText().toString().trim())) {
            isValid = false;
            ipVhNumber.setError(resources.getString(R.string.Please_enter_vehicle_no));
            ipVhNumber.setErrorEnabled(true);
        }
        // Only the first missing level of state, district and city gets a toast, checked in that
        // order, because the three checks form an else-if chain.
        if(stateId.equals("0")) {
            isValid = false;
            Toast.makeText(EditProfile.this, resources.getString(R.string.enter_state), Toast.LENGTH_SHORT).show();
        }else if (DistrictId.equals("0")) {
            isValid = false;
            Toast.makeText(EditProfile.this, resources.getString(R.string.enter_distirct), Toast.LENGTH_SHORT).show();
        } else if (CityId.equals("0")) {
            isValid = false;
            Toast.makeText(EditProfile.this, resources.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
        }


        // A date still equal to the placeholder string, or the zero date "0000-00-00", counts as
        // missing.
        if (dateOfBirth.getText().toString().equals(getResources().getString(R.string.date)) || dateOfBirth.getText().toString().equals("0000-00-00")) {
            isValid = false;
            Toast.makeText(context, resources.getString(R.string.please_enter_dateOfBirth), Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }

    private void UpdateDataOnServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                if (response != null) {
                    if (response.getStatus().equals("true")) {
                        Intent intent=new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                        Toast.makeText(EditProfile.this, Html.fromHtml(response.getMessage()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditProfile.this, Html.fromHtml(response.getMessage()), Toast.LENGTH_SHORT).show();

                    }
                }
            }


            @Override
            public void onDataFailiure() {

            }
        });
        dataService.UpdateProfileData(updateList);
    }


    private void setDataInUpdateModel() {
        // The name fields go out untrimmed while the alternate number is trimmed. Email and main
        // phone are copied from the loaded profile, since the form cannot edit them.
        updatedData = new UpdatedData(edtFirstName.getText().toString(), edtLastName.getText().toString(), dataList.getEmail(),
                dataList.getPhone(), edtAltMobile.getText().toString().trim(), gender, dateOfBirth.getText().toString(),
                carId, edtVhNumber.getText().toString(), stateId, DistrictId, CityId,imageUrl);
        // The token, email and driver id come from shared preferences and default to empty text
        // when not stored.
        updateList = new UpdateList("1.1.1.1", Application.shardPref.getString("token", ""), Application.shardPref.getString("email", ""),
                Application.shardPref.getString("driverid", ""), updatedData);
    }

    @OnTextChanged(R.id.edtVhNumber)
    void removeError() {
        ipVhNumber.setErrorEnabled(false);
        ipVhNumber.setError(null);

    }

}
