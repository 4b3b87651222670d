/*
 * Shows the signed-in user's profile in an editable form and sends edits and a new profile photo
 * to the server. onCreateView loads the saved UserProfile from AppPrefs, fills every field, and
 * attaches the date, save and photo listeners, which reach back into this fragment's
 * package-visible fields. On save, validateAndCopyForm checks the required fields and copies the
 * form into member for ProfileSaveClickListener to send. Tapping the photo starts a pick,
 * onActivityResult passes the picked path to a 1:1 crop, and the cropped bitmap is shown and
 * uploaded as Base64 JPEG.
 */
package com.sytano.unagurukul;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.app.model.UserProfile;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import common.ApiGetTask;
import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;
import lib.AppPrefs;

public class ProfileFragment extends Fragment {
    /**
     * Request codes that onActivityResult uses to tell the image-pick result from the crop result;
     * they must stay different.
     */
    final int requestPickImage = 200;
    final private int requestCropImage = 400;

    TextView fnameField;
    TextView mnameField;
    TextView lnameField;
    TextView maternalPlaceField;
    TextView qualificationField;
    TextView professionField;
    TextView mobile1Field;
    TextView mobile2Field;
    TextView mobile3Field;
    TextView emailField;
    TextView websiteField;
    TextView socialConnectionField;
    TextView workplaceTypeField;
    TextView officeNameField;
    TextView officeAddressField;
    TextView officePhoneField;
    TextView resNameField;
    TextView resAddressField;
    TextView resPhoneField;
    TextView nativeNameField;
    TextView nativeAddressField;
    TextView resCityField;
    TextView nativePhoneField;

    RadioGroup genderGroup;
    Button dobButton;
    Spinner bloodGroupSpinner;
    Spinner maritalSpinner;
    Spinner officeCitySpinner;
    Spinner nativeCitySpinner;
    Spinner officeLandmarkSpinner;
    Spinner resLandmarkSpinner;
    ImageView profileImage;

    RadioButton maleButton;
    RadioButton femaleButton;
    Button saveButton;

    Context context;
    UserProfile member;
    protected GoogleAnalytics tracker;
    protected Tracker screenTracker;
    /**
     * Path of the last picked image; it is set from the pick result and passed straight to
     * cropImage.
     */
    String picturePath;
    ImageView loadingIndicator;
    NetworkChecker networkChecker;

    /**
     * Set up by the save listener and ProfileUpdateCallback; the callback is created in
     * onCreateView, so the fragment's view must exist before a save.
     */
    ApiGetTask updateTask;
    Callback updateCallback;

    /**
     * Photo-upload task and its handler, both rebuilt on each uploadPhoto call.
     */
    private WebServiceTask photoTask;
    private Callback photoCallback;

    /**
     * Compresses the bitmap, Base64-encodes it and posts it with the user id to
     * AppConstants.updatePicUrl, with results handled by ProfilePicResponseHandler.
     */
    private void uploadPhoto(Bitmap img){
        networkChecker=new NetworkChecker(context);
        photoCallback = new ProfilePicResponseHandler(this);

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // The uid comes from the static HomeActivity.loggedInMember; while that is null, no
        // request is built and no message is shown.
        if (HomeActivity.loggedInMember!=null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 70 trades some image detail for a smaller payload, which then grows
            // by roughly a third when Base64-encoded.
            img.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            byte[] byte_arr = stream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            String pic_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);

            params.add(new BasicNameValuePair("uid", ""+HomeActivity.loggedInMember.getUid()));
            params.add(new BasicNameValuePair("pic", pic_str));

            // Both the connection check and the task use this fragment's context.
            if (networkChecker.isConnected()) {
                photoTask = new WebServiceTask(photoCallback, params, context);
                Log.i("Executing webservice... ", AppConstants.updatePicUrl);
                Log.i(AppConstants.TAG, "Parameters: " + params.toString());
                photoTask.execute(AppConstants.updatePicUrl);
            } else {
                Toast.makeText(context, "Network error", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the picked file to a system crop activity asking for a 1:1 square scaled to 280×280.
     * The bitmap comes back inside the result intent, with request code requestCropImage.
     */
    private void cropImage(String path)
    {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            Uri picUri = Uri.fromFile(new File(path));
            cropIntent.setDataAndType(picUri, "image/*");
            // set crop properties here
            cropIntent.putExtra("crop", "true");
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // indicate output X and Y
            cropIntent.putExtra("outputX", 280);
            // With return-data set, the bitmap travels inside the result Intent, so the output is
            // kept small at 280×280 pixels.
            cropIntent.putExtra("outputY", 280);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, requestCropImage);
        }
        catch(ActivityNotFoundException anfe){
            // Reached when no installed activity handles the crop action; the picked image is then
            // dropped and nothing is uploaded.
            Toast.makeText(getActivity(), "your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks surname, name, father name and mobile in that order, and stops at the first failure.
     * It sets an error only on that field and returns false, leaving member untouched. When every
     * check passes, it copies every form value into member and returns true.
     */
    final boolean validateAndCopyForm(){
        //Do validation
        if (lnameField.getText().toString().trim().equals("")){
            lnameField.setError("Please enter Surname");
        } else if (fnameField.getText().toString().trim().equals("")){
            fnameField.setError("Please enter Name");
        } else if (mnameField.getText().toString().trim().equals("")){
            mnameField.setError("Please enter Father name");
        } else if (mobile1Field.getText().toString().trim().equals("")){
            mobile1Field.setError("Please enter Mobile number");
        } else if (mobile1Field.getText().toString().trim().length()!=10){
            mobile1Field.setError("Invalid mobile number");
        } else {
            //end of validation

            //copy data
            member.setFname(fnameField.getText().toString().trim());
            member.setMname(mnameField.getText().toString().trim());
            member.setLname(lnameField.getText().toString().trim());

            // Any state other than the male button being checked, including no selection, is
            // stored as 0.
            if (genderGroup.getCheckedRadioButtonId() == R.id.radGenderM)
                member.setGender(1);
            else member.setGender(0);

            // "Select" is the placeholder shown when onCreateView found no usable DOB; while it
            // shows, member keeps its previous DOB.
            if (!dobButton.getText().toString().equals("Select"))
                member.setDob(dobButton.getText().toString().trim());

            member.setBloodGroup(bloodGroupSpinner.getSelectedItem().toString().trim());
            member.setMaternalPlace(maternalPlaceField.getText().toString().trim());
            member.setQualification(qualificationField.getText().toString().trim());
            member.setProfession(professionField.getText().toString().trim());
            member.setMobile1(mobile1Field.getText().toString().trim());
            member.setMobile2(mobile2Field.getText().toString().trim());
            member.setMobile3(mobile3Field.getText().toString().trim());
            member.setEmail(emailField.getText().toString().trim());
            member.setWebsite(websiteField.getText().toString().trim());
            member.setSocialConnection(socialConnectionField.getText().toString().trim());
            member.setZone(workplaceTypeField.getText().toString().trim());
            member.setOfficeName(officeNameField.getText().toString().trim());
            member.setOfficeAddress(officeAddressField.getText().toString().trim());
            // Position 0 of the city and landmark spinners is the "--Select--" entry added in
            // onCreateView, which is saved as an empty string.
            member.setOfficeLandmark(officeLandmarkSpinner.getSelectedItemPosition() == 0 ? "" : officeLandmarkSpinner.getSelectedItem().toString().trim());
            member.setOfficeCity(officeCitySpinner.getSelectedItemPosition() == 0 ? "" : officeCitySpinner.getSelectedItem().toString().trim());
            member.setOfficePhone(officePhoneField.getText().toString().trim());

            // Maps the spinner text to 0, 1 or 2; any other text leaves member's earlier marital
            // status unchanged.
            if (maritalSpinner.getSelectedItem().toString().equals("Single")){
                member.setMaritalStatus(0);
            } else if (maritalSpinner.getSelectedItem().toString().equals("Engaged")){
                member.setMaritalStatus(1);
            } else if (maritalSpinner.getSelectedItem().toString().equals("Married")){
                member.setMaritalStatus(2);
            }

            member.setResName(resNameField.getText().toString().trim());
            member.setResAddress(resAddressField.getText().toString().trim());
            member.setResLandmark(resLandmarkSpinner.getSelectedItemPosition() == 0 ? "" : resLandmarkSpinner.getSelectedItem().toString().trim());
            // Residence city is a free-text field, while native and office city come from the
            // shared city spinner adapter.
            member.setResCity(resCityField.getText().toString().trim());
            member.setResPhone(resPhoneField.getText().toString().trim());
            member.setNativeName(nativeNameField.getText().toString().trim());
            member.setNativeAddress(nativeAddressField.getText().toString().trim());
            // Unlike the other spinner values, the native city text is not trimmed.
            member.setNativeCity(nativeCitySpinner.getSelectedItemPosition() == 0 ? "" : nativeCitySpinner.getSelectedItem().toString());
            member.setNativePhone(nativePhoneField.getText().toString().trim());

            return true;
        }
        return false;
    }

    /**
     * Chains two results. A successful pick carries a "picturePath" extra that is sent to
     * cropImage, and a successful crop returns a bitmap that is displayed and uploaded. Cancelled
     * results and other request codes do nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == requestPickImage) {
            if (resultCode == Activity.RESULT_OK) {
                picturePath = data.getStringExtra("picturePath");
                cropImage(picturePath);
            }
        }

        if (requestCode == requestCropImage) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                //get the cropped bitmap
                Bitmap img=extras.getParcelable("data");
                profileImage.setImageBitmap(img);
                profileImage.setScaleType(ImageView.ScaleType.FIT_XY);

                // The image is shown locally before the upload, so the screen does not depend on
                // the server's reply.
                uploadPhoto(img);
            }
        }
    }



    /**
     * Sets up analytics, binds every view, and loads the city, landmark and blood-group lists into
     * adapters. It then reads the saved user into member, fills the form, and wires the listeners.
     * This must all finish before any listener or validateAndCopyForm runs, because they read
     * these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        networkChecker = new NetworkChecker(getActivity());
        ((ActionBarActivity)getActivity()).getSupportActionBar().show();
        getActivity().setTitle("Update Your Profile");
        context=getActivity();
        tracker = GoogleAnalytics.getInstance(context);
        // The tracker is stored in screenTracker so the click listeners can send events through
        // the same instance.
        screenTracker=tracker.newTracker(AppConstants.analyticsId);
        screenTracker.setScreenName("Own Profile Screen");

        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        Log.i(AppConstants.TAG, "Profile loaded...");
        loadingIndicator = (ImageView)rootView.findViewById(R.id.imgLoad);
        // Hidden until a save request starts; ProfileUpdateCallback hides it again when the reply
        // arrives.
        loadingIndicator.setVisibility(View.GONE);

        profileImage=(ImageView)rootView.findViewById(R.id.imgProfile);

        fnameField = (EditText)rootView.findViewById(R.id.txtFname);
        mnameField = (EditText)rootView.findViewById(R.id.txtMname);
        lnameField = (EditText)rootView.findViewById(R.id.txtLname);
        dobButton = (Button)rootView.findViewById(R.id.btnDOB);
        bloodGroupSpinner = (Spinner)rootView.findViewById(R.id.txtBloodGroup);
        maritalSpinner = (Spinner)rootView.findViewById(R.id.spinner1);

        maternalPlaceField = (EditText)rootView.findViewById(R.id.txtMaternalPlace);
        qualificationField = (EditText)rootView.findViewById(R.id.txtQualification);
        professionField = (EditText)rootView.findViewById(R.id.txtProfession);
        mobile1Field = (EditText)rootView.findViewById(R.id.txtMobilePhone1);
        mobile2Field = (EditText)rootView.findViewById(R.id.txtMobilePhone2);
        mobile3Field = (EditText)rootView.findViewById(R.id.txtMobilePhone3);
        emailField = (EditText)rootView.findViewById(R.id.txtEmail);
        websiteField = (EditText)rootView.findViewById(R.id.txtWebsite);
        socialConnectionField = (EditText)rootView.findViewById(R.id.txtSocialConnection);
        workplaceTypeField = (EditText)rootView.findViewById(R.id.txtWorkplaceType);
        officeNameField = (EditText)rootView.findViewById(R.id.txtOfficeName);
        officeAddressField = (EditText)rootView.findViewById(R.id.txtOfficeAddress);
        officeLandmarkSpinner = (Spinner) rootView.findViewById(R.id.txtOfficeLandmark);
        officeCitySpinner = (Spinner)rootView.findViewById(R.id.txtOfficeCity);
        officePhoneField = (EditText)rootView.findViewById(R.id.txtOfficePhone);
        resNameField = (EditText)rootView.findViewById(R.id.txtResName);
        resAddressField = (EditText)rootView.findViewById(R.id.txtResAddress);
        resLandmarkSpinner = (Spinner) rootView.findViewById(R.id.txtResLandmark);
        resPhoneField = (EditText)rootView.findViewById(R.id.txtResPhone);
        resCityField = (EditText)rootView.findViewById(R.id.txtResCity);
        nativeNameField = (EditText)rootView.findViewById(R.id.txtNativeName);
        nativeAddressField = (EditText)rootView.findViewById(R.id.txtNativeAddress);
        nativeCitySpinner = (Spinner)rootView.findViewById(R.id.spinnerNativeCity);
        nativePhoneField = (EditText)rootView.findViewById(R.id.txtNativePhone);

        genderGroup = (RadioGroup)rootView.findViewById(R.id.radioGrp);
        maleButton = (RadioButton)rootView.findViewById(R.id.radGenderM);
        femaleButton = (RadioButton)rootView.findViewById(R.id.radGenderF);

        saveButton = (Button)rootView.findViewById(R.id.btnSaveProfile);

        //load cities
        ArrayList cities = AppPrefs.getCities(context);
        // The placeholder is inserted at index 0, which shifts real cities to position 1 onward.
        // validateAndCopyForm relies on position 0 meaning "none".
        cities.add(0, "--Select--");
        ArrayAdapter cityAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, cities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        nativeCitySpinner.setAdapter(cityAdapter);
        // One adapter serves both city spinners, so they always show the same list.
        officeCitySpinner.setAdapter(cityAdapter);

        //load landmarks
        ArrayList landmarks = AppPrefs.getLandmarks(context);
        landmarks.add(0, "--Select--");
        ArrayAdapter landmarkAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, landmarks);
        landmarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resLandmarkSpinner.setAdapter(landmarkAdapter);
        officeLandmarkSpinner.setAdapter(landmarkAdapter);

        //load blood groups
        ArrayList bloodGroups = AppPrefs.getBloodGroups(context);
        ArrayAdapter bloodGroupAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, bloodGroups);
        bloodGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bloodGroupSpinner.setAdapter(bloodGroupAdapter);

        // member is the object that both populates the form and receives its edits, and
        // ProfileSaveClickListener reads its values when sending.
        member = AppPrefs.getUser(context);

        //load image
        Picasso.with(context).load(member.getProfilePic()).error(R.drawable.error_pic).placeholder(R.drawable.progress_animation).into(profileImage);

        fnameField.setText(member.getFname());
        mnameField.setText(member.getMname());
        lnameField.setText(member.getLname());

        // These three stored values are all treated as "no date" and shown as the "Select"
        // placeholder.
        if (member.getDob().equals("00-00-0000") ||
                member.getDob().equals("NULL") || member.getDob().equals(""))
            dobButton.setText("Select"); else dobButton.setText(member.getDob());

        // Spinners are positioned by finding the stored text in their adapter, so saved values
        // must match list entries exactly.
        bloodGroupSpinner.setSelection(bloodGroupAdapter.getPosition(member.getBloodGroup()));
        nativeCitySpinner.setSelection(cityAdapter.getPosition(member.getNativeCity()));

        // 0 selects female and any other gender value selects male, matching the 0/1 codes written
        // by validateAndCopyForm.
        if (member.getGender()==0){ femaleButton.setChecked(true); maleButton.setChecked(false);}
        else {femaleButton.setChecked(false); maleButton.setChecked(true);}

        maternalPlaceField.setText(member.getMaternalPlace());
        qualificationField.setText(member.getQualification());
        professionField.setText(member.getProfession());
        mobile1Field.setText(member.getMobile1());
        mobile2Field.setText(member.getMobile2());
        mobile3Field.setText(member.getMobile3());
        emailField.setText(member.getEmail());
        websiteField.setText(member.getWebsite());
        socialConnectionField.setText(member.getSocialConnection());
        workplaceTypeField.setText(member.getZone());
        officeNameField.setText(member.getOfficeName());
        officeAddressField.setText(member.getOfficeAddress());
        officeCitySpinner.setSelection(cityAdapter.getPosition(member.getOfficeCity()));
        officePhoneField.setText(member.getOfficePhone());
        officeLandmarkSpinner.setSelection(landmarkAdapter.getPosition(member.getOfficeLandmark()));
        resNameField.setText(member.getResName());
        resAddressField.setText(member.getResAddress());
        resLandmarkSpinner.setSelection(landmarkAdapter.getPosition(member.getResLandmark()));
        resPhoneField.setText(member.getResPhone());
        resCityField.setText(member.getResCity());
        nativeNameField.setText(member.getNativeName());
        nativeAddressField.setText(member.getNativeAddress());
        nativePhoneField.setText(member.getNativePhone());
        // The status number is used directly as the spinner position, so the 0/1/2 codes written
        // by validateAndCopyForm match only if the entries are ordered Single, Engaged, Married.
        maritalSpinner.setSelection(member.getMaritalStatus());

        //handlers
        dobButton.setOnClickListener(new DobClickListener(this));

        /* Profile update callback */
        networkChecker = new NetworkChecker(context);
        // The save listener reads updateCallback from this fragment, so it is created before the
        // listener is attached.
        updateCallback = new ProfileUpdateCallback(this);
        saveButton.setOnClickListener(new ProfileSaveClickListener(this));
        profileImage.setOnClickListener(new PickImageClickListener(this));

        return rootView;
    }
}
