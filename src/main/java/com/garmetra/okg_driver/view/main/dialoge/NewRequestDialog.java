/*
 * Shows a title-less dialog with a rider's name and photo, plus three actions. Back closes the
 * dialog; the call row opens the phone dialer with the rider's number; the cancel row closes the
 * dialog and then notifies an optional OnTripCancel listener. Rider data comes from the
 * NewRequestData given at construction and is read when onCreate runs. The host Activity is kept
 * for launching the dialer and showing toasts.
 */
package com.garmetra.okg_driver.view.main.dialoge;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmetra.okg_driver.R;
import com.garmetra.okg_driver.controller.model.rideRequest.NewRequestData;
import com.squareup.picasso.Picasso;

public class NewRequestDialog extends Dialog{
        private boolean isSubscribedUser;
        private Activity activity;
        private NewRequestData userDetail;
        private OnTripCancel onTripCancel;


        public NewRequestDialog(Activity activity, NewRequestData userDetail){
                super(activity);
                this.userDetail = userDetail;
                this.activity = activity;
        }

        /**
         * May be set any time before the cancel row is tapped; with none set, cancel just closes
         * the dialog.
         */
        public void setListener(OnTripCancel onTripCancel){
            this.onTripCancel = onTripCancel;
        }


        /**
         * The context must be an Activity, as the cast throws otherwise; name, photo and phone
         * then come from a default NewRequestData.
         */
        public NewRequestDialog(Context context) {
                this((Activity) context, new NewRequestData());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                // Must come before setContentView, since Android rejects window features requested
                // after content is added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_progress_bar);

                TextView riderName = findViewById(R.id.ridername);
                ImageView riderImage = findViewById(R.id.rider_image);

                // Picasso rejects an empty path, so the photo loads only for a non-empty URL;
                // otherwise the layout's default image stays.
                if (userDetail.getP_image()!=null && !userDetail.getP_image(). isEmpty())
                {
                        Picasso.get().load(userDetail.getP_image()).into(riderImage);
                }

                // A null name shows as empty text.
                riderName.setText(userDetail.getP_name());


                ImageButton iv = findViewById(R.id.backButton);
                iv.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view)
                        {
                                dismiss();
                        }
                });

                findViewById(R.id.calllayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Without a number, a toast is shown and no intent is sent.
                        if (userDetail.getP_phone() !=null && !userDetail.getP_phone().isEmpty())
                        {
                            Uri uri=  Uri.parse("tel:"+ userDetail.getP_phone());
                            // ACTION_DIAL only pre-fills the dialer, so no call is placed and no
                            // call permission is needed.
                            Intent i=new Intent(Intent.ACTION_DIAL,uri);
                            try {
                                // Thrown when no app on the device can handle the dial intent,
                                // which the catch turns into a toast.
                                activity.startActivity(i);
                            }
                            catch (ActivityNotFoundException e)
                            {
                                Toast.makeText(activity,"Number is not founded",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(activity,"Number not register",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                findViewById(R.id.cancellay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                                // The dialog closes first, so any cancel alert the listener shows
                                // appears after it.
                                dismiss();
                                if (onTripCancel!=null)
                                {
                                    onTripCancel.showCancelTripAlert();
                                }

                    }
                });
        }

    /**
     * Implemented by the host to show its own trip-cancel confirmation.
     */
    public interface OnTripCancel{
        void showCancelTripAlert();
    }


}
