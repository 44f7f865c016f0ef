/*
 * Lets the user attach an image to a document, set a validity date and a document number, and
 * upload it. The document id and name arrive in the launching intent. Choosing a file opens a crop
 * screen, and its result returns to onActivityResult. That method downsamples the cropped file,
 * rotates it according to its EXIF tag and stores it as base64 JPEG text in imageUrl. The continue
 * button runs checkValidations, builds the request model from the fields and shared preferences,
 * and sends it; a reply whose status is the string "true" returns RESULT_OK to the caller and
 * finishes the screen.
 */
package com.garmetra.okg_driver.view.main;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.helper.Application;
import com.garmetra.okg_driver.controller.model.Document.DocumentUploadData;
import com.garmetra.okg_driver.controller.model.Document.DocumentUploadModel;
import com.garmetra.okg_driver.controller.model.ServerResponse;
import com.garmetra.okg_driver.controller.network.DataService;
import com.garmetra.okg_driver.controller.utility.Validations;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DocumentDetail extends AppCompatActivity {


    /**
     * picturePath is the local path of the last cropped image and drives the encoding step;
     * documentId and documentName come from the intent extras.
     */
    String picturePath, documentId, documentName;


    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 5;
    private static final int PICK_IMAGE_GALLERY = 2;
    private static final int PICK_PDF_REQUEST = 6;
    String path = "";

    @BindView(R.id.ipDocName)
    TextInputLayout ipDocName;
    @BindView(R.id.ipDocNO)
    TextInputLayout ipDocNo;
    @BindView(R.id.ipId)
    TextInputLayout docId;
    @BindView(R.id.ipValid)
    TextInputLayout validUpTo;
    @BindView(R.id.etId)
    EditText etid;
    @BindView(R.id.etDocName)
    EditText etDocName;
    @BindView(R.id.etDocNo)
    EditText etDocNo;
    @BindView(R.id.etValid)
    TextView etValid;
    @BindView(R.id.chooseFile)
    Button chooseFile;
    @BindView(R.id.fileName)
    TextView fileName;
    @BindView(R.id.tvHeaderName)
    TextView tvHeaderName;


    Uri picUri;
    /**
     * Content uri inserted into MediaStore before the camera starts, so the camera writes its full
     * image to that entry.
     */
    private Uri mCapturedImageURI;
    private static final int CAMERA_CAPTURE_IMAGE = 100;
    private static final int CAMERA_CAPTURE_IMAGE1 = 200;

    /**
     * Holds the date the picker reports; updateValidDate formats this field, so the listener must
     * set it before that call.
     */
    private Calendar myCalendar;
    DocumentUploadData documentUploadData;
    DocumentUploadModel documentUploadModel;
    private Uri fileUri;

    private String ext;
    private String filename;
    private String profileImage;
    private Bitmap bitmap;
    private FileInputStream fis;
    /**
     * Base64 JPEG text of the cropped image, not a web address; it stays unset until a crop
     * succeeds, and checkValidations blocks the upload until then.
     */
    private String imageUrl;
    Bitmap rotatedBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_detail);
        ButterKnife.bind(this);
        tvHeaderName.setText(getResources().getString(R.string.upload));
        // Either extra may be absent, which leaves the locked inputs blank; the name check later
        // unlocks the name field in that case.
        documentId = getIntent().getStringExtra("docId");
        documentName = getIntent().getStringExtra("docName");
        setDataInView();
    }

    private void setDataInView() {
        etid.setText(documentId);
        etDocName.setText(documentName);
        // Id and name are shown but cannot be edited; checkValidations unlocks the name only when
        // it is empty.
        etDocName.setEnabled(false);
        etid.setEnabled(false);

    }


    @OnClick(R.id.continuebut)
    public void uploadDocument() {
        // Validation must pass first, and the model must be built before sending, because
        // uploadDocumentOnServer reads documentUploadModel.
        if (checkValidations()) {
            uploadDataInModel();
            uploadDocumentOnServer();
        }
    }


    private void uploadDataInModel() {
        // The id is trimmed, but the date and number are sent exactly as typed; imageUrl carries
        // the base64 image.
        documentUploadData = new DocumentUploadData(etid.getText().toString().trim(),
                etValid.getText().toString(),
                etDocNo.getText().toString(),
                imageUrl);
        // Credentials come from shared preferences, and a missing key becomes an empty string
        // rather than failing here.
        documentUploadModel = new DocumentUploadModel("1.1.1.1", Application.shardPref.getString("token", ""),
                Application.shardPref.getString("email", ""),
                Application.shardPref.getString("did", ""),
                documentUploadData);

    }

    private boolean checkValidations() {
        // Every check runs without returning early, so all problems are flagged in a single pass.
        boolean result = true;
        if (Validations.isEmpty(etDocName.getText().toString().trim())) {
            ipDocName.setErrorEnabled(true);
            ipDocName.setError(getResources().getString(R.string.enter_idName));
            // Re-enables the name field so the user can type a name when the intent supplied none.
            etDocName.setEnabled(true);
            result = false;
        }

        // The literal dd/mm/yyyy counts as unset, the same as empty text.
        if (Validations.isEmpty(etValid.getText().toString())
                || etValid.getText().toString().equals("dd/mm/yyyy")) {
            Toast.makeText(this, getResources().getString(R.string.valid_date), Toast.LENGTH_SHORT).show();
            result = false;
        }


        if (Validations.isEmpty(etDocNo.getText().toString().trim())) {
            ipDocNo.setErrorEnabled(true);
            ipDocNo.setError(getResources().getString(R.string.enter_idNumber));
            result = false;
        }
        // Only a successful crop fills imageUrl, so this check requires a file to have been chosen
        // and encoded.
        if (Validations.isEmpty(imageUrl)){
            Toast.makeText(this, getResources().getString(R.string.upload_doc_image), Toast.LENGTH_SHORT).show();
            result=false;
        }

        return result;
    }


    @OnClick(R.id.chooseFile)
    void openGallery() {
        // The crop screen reports back through onActivityResult with CropImage's request code;
        // rotation and flipping are disabled there, and the EXIF rotation is applied later during
        // encoding.
        CropImage.activity(mCropImageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropMenuCropButtonTitle(getString(R.string.Save))
                .setAllowFlipping(false)
                .setAllowRotation(false)
                .setMultiTouchEnabled(true)
                .setActivityTitle("Select Image")
                .start(this);

    }


    @OnClick(R.id.etValid)
    void openCalander() {
        setCalanderToTextView();
    }

    private void setCalanderToTextView() {
        // A fresh instance is created on each call, so the dialog opens on today's date.
        myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int dayOfMonth = myCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The listener writes into the shared myCalendar, and updateValidDate then reads
                // it back.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateValidDate();
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, date, year, month, dayOfMonth);
        myCalendar.add(Calendar.YEAR, 0);
        // Dates earlier than the value from getDate cannot be picked; there is no upper limit.
        datePickerDialog.getDatePicker().setMinDate(getDate().getTimeInMillis());
        datePickerDialog.show();
    }

    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 7 is the eighth month; the time of day stays at the
        // current moment.
        calendar.set(1947, 7, 15);
        return calendar;
    }

    private void updateValidDate() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device language; the output is a
        // four-digit year, then month, then day, joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etValid.setText(sdf.format(myCalendar.getTime()));
    }


    private static final int SELECT_PICTURE = 1;

    /**
     * Offers camera or gallery; camera results come back with CAMERA_CAPTURE_IMAGE and gallery
     * picks with SELECT_PICTURE.
     */
    public void selectImage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.option));
        builder.setNegativeButton(getString(R.string.camera), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                captureImage();
            }
        });
        builder.setNeutralButton(getString(R.string.gallery), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PICTURE);
            }
        });
        builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void captureImage() {

        ContentValues values = new ContentValues();
        // Inserting a row first yields a content uri, which is passed as EXTRA_OUTPUT so the
        // camera saves the full-size image there instead of returning a thumbnail.
        values.put(MediaStore.Images.Media.TITLE, "Image File name");
        mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE);

    }

    /**
     * Returns everything after the first dot that follows the last slash, lowercased; for
     * dir/photo.tar.GZ the result is tar.gz. With no dot, indexOf gives -1 and the whole string
     * comes back lowercased.
     */
    public static String getFileType(String fileUrl) {
        int dotPosition = fileUrl.lastIndexOf('/');
        dotPosition = fileUrl.indexOf('.', dotPosition);
        String fileType = fileUrl.substring(dotPosition + 1);
        return fileType.toLowerCase();
    }

    /**
     * Maps the EXIF orientation tag to the degrees later passed to postRotate; normal or mirrored
     * orientations, a missing tag and a read error all give 0.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(
                    imageFile.getAbsolutePath());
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

    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 70 trades size for detail, and NO_WRAP produces a single line of base64 with no
        // newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
    }


    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }


    /**
     * Type 1 gives an IMG_ .jpg name and type 3 a VID_ .mp4 name, both stamped to the second. Any
     * other type, or a failed directory creation, returns null. Only the File object is made, not
     * the file itself, and two calls within the same second get the same name.
     */
    private File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed to create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    private Uri mCropImageUri;
    /**
     * Serves both as the folder name under the public Pictures directory and as the log tag.
     */
    private static final String IMAGE_DIRECTORY_NAME = "ERP Camera";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are processed; any other request code stops after the superclass call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null) {
                picturePath = result.getUri().getPath();
                if (picturePath != null) {
                    // Shows only the last path segment; a path ending in /cropped.jpg displays
                    // cropped.jpg.
                    String file = picturePath.substring(picturePath.lastIndexOf("/") + 1);
                    fileName.setText(file);
                    encodeandCompressImage();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error the library's message is shown, and imageUrl keeps its previous
                // value.
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void encodeandCompressImage() {
        // Downsamples by powers of two while both halved dimensions stay at 500 or more. A
        // 4000x3000 image moves to scale 2 (2000 and 1500 pass), then to scale 4 (1000 and 750
        // pass), then stops because 375 is below 500, so it decodes at about 1000x750.
        final int REQUIRED_SIZE = 500;
        int scale = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(picturePath, options);

        while (options.outWidth / scale / 2 >= REQUIRED_SIZE && options.outHeight / scale / 2 >= REQUIRED_SIZE) {
            scale *= 2;
        }
        options.inSampleSize = scale;

        // The second pass decodes the real pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        try {
            fis = new FileInputStream(picturePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        Bitmap bm = BitmapFactory.decodeStream(fis, null, options);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix mtx = new Matrix();
        // Applies the EXIF rotation to the pixels themselves, because the crop screen has rotation
        // turned off.
        mtx.postRotate(getImageOrientation(picturePath));
        Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mtx, true);

        ByteArrayOutputStream imageAsBytes = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageAsBytes);

         // The stored text is re-encoded at quality 70 by getEncoded64ImageStringFromBitmap.
         imageUrl = getEncoded64ImageStringFromBitmap(rotatedBitmap);
    }

    private void uploadDocumentOnServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse data) {
                // Status is compared as the string true; any other reply, or the failure callback,
                // leaves the screen open with no message.
                if (data!= null && data.getStatus().equals("true")){
                    Intent intent=new Intent();
                    // RESULT_OK tells the launching screen that the upload succeeded.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.uploadDocumentOnServer(documentUploadModel);
    }

    @OnTextChanged(R.id.etDocNo)
    void removeError() {
        ipDocNo.setError(null);
        ipDocNo.setErrorEnabled(false);

    }


    @OnClick(R.id.ivBack)
    void clickBackButton() {
        onBackPressed();
    }
}
