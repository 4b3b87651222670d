/*
 * Adds or edits a family member's profile. onCreate fills the spinners from lists kept in
 * AppPrefs, then reads the "activity_type" extra: "add" starts from an empty UserProfile, and any
 * other value loads the serialized "member" extra into every field. validateAndSave checks three
 * required fields and copies the form back into the static member; saveCallback and networkChecker
 * are built before FamilySubmitClickListener is attached. onActivityResult handles two results in
 * turn: a picked image path (request 200) is sent to a crop activity, and the cropped bitmap
 * (request 400) is shown and passed to uploadPhoto.
 */
package com.sytano.unagurukul;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import common.AppConstants;
import common.Callback;
import common.NetworkChecker;
import common.WebServiceTask;

import lib.AlertHelper;
import lib.AppPrefs;

public class FamilyMemberManageActivity extends ActionBarActivity {
	
	ImageView profileImage;
	ImageView loadImage;
	
	/**
	 * Static, so one profile is shared by every instance of this activity and any other code that
	 * reads it; each onCreate replaces it, and validateAndSave writes the form into it.
	 */
	public static UserProfile member;
	
	TextView firstNameView;
	TextView middleNameView;
	Spinner surnameSpinner;
	Button dobButton;
	TextView maternalPlaceView;
	TextView qualificationView;
	TextView professionView;
	TextView mobilePhone1View;
	TextView mobilePhone2View;
	TextView emailView;
	TextView websiteView;
	TextView socialConnectionView;
	TextView workplaceTypeView;
	TextView officeNameView;
	TextView officeAddressView;
	Spinner officeLandmarkSpinner;
	Spinner officeCitySpinner;
	TextView officePhoneView;
	TextView relationshipView;
	RadioGroup genderGroup;
	RadioButton maleButton;
	RadioButton femaleButton;
	Button saveButton;
	protected GoogleAnalytics tracker;
	protected Tracker screenTracker;
	Spinner maritalStatusSpinner;
	Spinner bloodGroupSpinner;
	
    AlertHelper dialogHelper;
    /**
     * Path of the chosen image file, taken from the "picturePath" extra of the pick result and
     * handed to cropImage.
     */
    String picturePath;
    WebServiceTask saveTask;
    Callback saveCallback;
    NetworkChecker networkChecker;
    /**
     * The two request codes let onActivityResult tell the pick result (200) from the crop result
     * (400), so they must stay different.
     */
    final int pickImageRequest=200;
    private final int cropRequest=400;
    private WebServiceTask uploadTask;
    private Callback uploadListener;
    /**
     * Only the value "add" is tested, so any other value of the "activity_type" extra opens the
     * screen in edit mode.
     */
    String activityType;
	
	Context context=this;
	
	/**
	 * Does nothing unless HomeActivity.loggedInMember is set. Otherwise it compresses the bitmap
	 * to JPEG at quality 70, Base64-encodes the bytes and posts them as "pic", with member's uid
	 * as "uid", to updatePicUrl, using ProfileImageResponseHandler as the callback. When offline
	 * it only shows a "Network error" toast. The bitmap reaches this method from the crop step,
	 * which requests a 280x280 output.
	 */
	private void uploadPhoto(Bitmap bitmap) {
		networkChecker=new NetworkChecker(context);
		uploadListener=new ProfileImageResponseHandler(this);
		ArrayList<NameValuePair> pairs=new ArrayList<NameValuePair>();
		if(HomeActivity.loggedInMember!=null){
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		byte[] imageBytes=baos.toByteArray();
		String encodedPic=Base64.encodeToString(imageBytes, Base64.DEFAULT);
		// The uid is read from member, the profile on this screen; the check above only requires
		// that some logged-in member exists.
		pairs.add(new BasicNameValuePair("uid",member.getUid()+""));
		pairs.add(new BasicNameValuePair("pic",encodedPic));
		
		if(networkChecker.isConnected()){
			uploadTask=new WebServiceTask(uploadListener,pairs,context);
			uploadTask.execute(AppConstants.updatePicUrl);
			
			
		}
		
		else Toast.makeText(context,"Network error",Toast.LENGTH_LONG).show();
		
		}
		
	}

	
	/**
	 * Starts the system CROP action on the picked file with a 1:1 aspect ratio and a 280x280
	 * output, and asks for the result as a bitmap in the returned extras ("return-data"), which
	 * onActivityResult reads under "data" for cropRequest. If no installed app handles the action,
	 * startActivityForResult throws ActivityNotFoundException, only a short toast appears, and no
	 * photo is uploaded.
	 */
	private void cropImage(String picPath){
		
		try{
			Intent cropIntent=new Intent("com.android.camera.action.CROP");
			File imageFile=new File(picPath);
			Uri mediaUri=Uri.fromFile(imageFile);
			cropIntent.setDataAndType(mediaUri, "image/*");
			cropIntent.putExtra("crop", "true");
			cropIntent.putExtra("aspectX", 1);
			cropIntent.putExtra("aspectY", 1);
			// indicate output X and Y
			cropIntent.putExtra("outputX", 280);
			cropIntent.putExtra("outputY", 280);

			// retrieve data on return
			cropIntent.putExtra("return-data", true);
			
			startActivityForResult(cropIntent,cropRequest);

		}
		catch(ActivityNotFoundException e){
			//display an error message
			String errorMessage = "your device doesn't support the crop action!";
			Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	

	
	/**
	 * Checks the surname, the first name and the Father/Husband name in that order. The first
	 * failure shows an alert titled with the app name, focuses that field and returns false
	 * without changing member. When all three pass, each field is trimmed and copied into member
	 * and the method returns true; nothing is sent to the server here.
	 */
	final boolean validateAndSave(){
		boolean validator=false;
		
		if(surnameSpinner.getSelectedItem().toString().trim().equals("--Select--")){
			dialogHelper.showAlert(getResources().getString(R.string.app_name), "Please select surname");
			surnameSpinner.requestFocus();
		}
	else if(firstNameView.getText().toString().trim().equals("")){
		dialogHelper.showAlert(getResources().getString(R.string.app_name), "Please enter name");
		firstNameView.requestFocus();
	}
	else if(middleNameView.getText().toString().trim().equals("")){
		dialogHelper.showAlert(getResources().getString(R.string.app_name), "Please enter Father/Husband name");
		middleNameView.requestFocus();
	}
	else {
		
		//set all values
		
		member.setFname(firstNameView.getText().toString().trim());
		member.setMname(middleNameView.getText().toString().trim());
		member.setLname(surnameSpinner.getSelectedItem().toString().trim());
	
		// Gender is stored as 1 for the male radio button and as 0 in every other case, including
		// when no button is checked.
		if(genderGroup.getCheckedRadioButtonId()==R.id.radGenderM) member.setGender(1);
		else member.setGender(0);
		// "Select" is the button's placeholder text, so an unset date leaves member's previous DOB
		// in place.
		if(!dobButton.getText().toString().equals("Select")) member.setDob(dobButton.getText().toString().trim());
		
		// A "--Select--" entry, here and for the landmark and city spinners below, is stored as an
		// empty string, never as the literal text.
		if(bloodGroupSpinner.getSelectedItem().toString().equals("--Select--")) member.setBloodGroup("");
			else member.setBloodGroup(bloodGroupSpinner.getSelectedItem().toString().trim());
		
		member.setMaternalPlace(maternalPlaceView.getText().toString().trim());
		member.setQualification(qualificationView.getText().toString().trim());
		member.setProfession(professionView.getText().toString().trim());
		member.setMobile1(mobilePhone1View.getText().toString().trim());
		member.setMobile2(mobilePhone2View.getText().toString().trim());
		member.setEmail(emailView.getText().toString().trim());
		member.setWebsite(websiteView.getText().toString().trim());
		member.setSocialConnection(socialConnectionView.getText().toString().trim());
		member.setZone(workplaceTypeView.getText().toString().trim());
		member.setRelationship(relationshipView.getText().toString().trim());
		
		
		member.setOfficeName(officeNameView.getText().toString().trim());
		member.setOfficeAddress(officeAddressView.getText().toString().trim());
	
		if(officeLandmarkSpinner.getSelectedItem().toString().trim().equals("--Select--")) member.setOfficeLandmark("");
		else member.setOfficeLandmark(officeLandmarkSpinner.getSelectedItem().toString().trim());
		
		if(officeCitySpinner.getSelectedItem().toString().trim().equals("--Select--")) member.setOfficeCity("");
		else member.setOfficeCity(officeCitySpinner.getSelectedItem().toString().trim());
		
		member.setOfficePhone(officePhoneView.getText().toString().trim());
		
		// Maps the label to 0, 1 or 2. onCreate passes the stored number straight to setSelection,
		// so positions 0 to 2 of this spinner must be Single, Engaged and Married in that order.
		// Any other label leaves the previous status unchanged; for example, an edited member
		// loaded with status 2 keeps 2.
		if(maritalStatusSpinner.getSelectedItem().toString().equals("Single")) member.setMaritalStatus(0);
		else if(maritalStatusSpinner.getSelectedItem().toString().equals("Engaged")) member.setMaritalStatus(1);
		else if(maritalStatusSpinner.getSelectedItem().toString().equals("Married")) member.setMaritalStatus(2);
		
		validator=true;
		
	}
		
		return validator;
		
	}
	
	  /**
	   * Chains the two steps of the photo flow. A successful pick (request 200) reads the
	   * "picturePath" extra and opens the crop screen with it. A successful crop (request 400)
	   * takes the bitmap from the "data" extra, shows it stretched with FIT_XY and uploads it.
	   * Results other than RESULT_OK are ignored, so the current picture stays.
	   */
	  @Override
	    public void onActivityResult(int requestCode,int resultCode,Intent data){
	    	super.onActivityResult(requestCode, resultCode, data);
	    	
	    	if(requestCode==pickImageRequest&&resultCode==RESULT_OK){
	    		picturePath=data.getStringExtra("picturePath");
	    		cropImage(picturePath);
	    	
	    	}
	    	
	    	if(requestCode==cropRequest&&resultCode==RESULT_OK){
	    		Bitmap bitmap=data.getExtras().getParcelable("data");
	    		profileImage.setImageBitmap(bitmap);
	    		profileImage.setScaleType(ImageView.ScaleType.FIT_XY);
	    		uploadPhoto(bitmap);
	    		}
	    	
	    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.b.a.z.a(this, AppConstants.SESSION_API_KEY);
		tracker = GoogleAnalytics.getInstance(context);
		screenTracker=tracker.newTracker(AppConstants.analyticsId);
		screenTracker.setScreenName("Family Screen");
	
		dialogHelper=new AlertHelper(context);
		
		setContentView(R.layout.activity_family_member_manage);
		
		loadImage=(ImageView)findViewById(R.id.imgLoad);
		loadImage.setVisibility(View.GONE);
		profileImage= (ImageView) findViewById(R.id.imgProfile);
		firstNameView=(EditText)findViewById(R.id.txtFname); 
		middleNameView=(EditText)findViewById(R.id.txtMname);
		surnameSpinner=(Spinner)findViewById(R.id.txtLname);
		dobButton=(Button)findViewById(R.id.btnDOB);
		
		bloodGroupSpinner=(Spinner)findViewById(R.id.txtBloodGroup);
		maritalStatusSpinner=(Spinner)findViewById(R.id.spinner1);
		maternalPlaceView=(EditText)findViewById(R.id.txtMaternalPlace);
		
		qualificationView=(EditText)findViewById(R.id.txtQualification);
		professionView=(EditText)findViewById(R.id.txtProfession);
		mobilePhone1View=(EditText)findViewById(R.id.txtMobilePhone1);
		mobilePhone2View=(EditText)findViewById(R.id.txtMobilePhone2);
		emailView=(EditText)findViewById(R.id.txtEmail);
		websiteView=(EditText)findViewById(R.id.txtWebsite);
		socialConnectionView=(EditText)findViewById(R.id.txtSocialConnection);
		
		workplaceTypeView=(EditText)findViewById(R.id.txtWorkplaceType);
		officeNameView=(EditText)findViewById(R.id.txtOfficeName);
		officeAddressView=(EditText)findViewById(R.id.txtOfficeAddress);
		officeLandmarkSpinner=(Spinner)findViewById(R.id.txtOfficeLandmark);
		officeCitySpinner=(Spinner)findViewById(R.id.txtOfficeCity);
		officePhoneView=(EditText)findViewById(R.id.txtOfficePhone);
		
		relationshipView=(EditText)findViewById(R.id.txtRelationship);
		genderGroup=(RadioGroup)findViewById(R.id.radioGrp);
		maleButton=(RadioButton)findViewById(R.id.radGenderM);
		femaleButton=(RadioButton)findViewById(R.id.radGenderF);
		saveButton=(Button)findViewById(R.id.btnSaveProfile);
		
		
		//spinners
		ArrayList<String> cityList=AppPrefs.getCities(context);
		// Putting the placeholder at index 0 shifts every city up by one place, which is why edit
		// mode selects spinner items by value through getPosition instead of by a stored index.
		cityList.add(0, "--Select--");

		ArrayAdapter<String> cityAdapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,cityList);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		officeCitySpinner.setAdapter(cityAdapter);
		
		ArrayList<String> landmarkList=AppPrefs.getLandmarks(context);
		landmarkList.add(0, "--Select--");
		ArrayAdapter<String> landmarkAdapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,landmarkList);
		landmarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		officeLandmarkSpinner.setAdapter(landmarkAdapter);
		
		//Load blood groups
		ArrayList<String> bloodList=AppPrefs.getBloodGroups(context);
		
		ArrayAdapter<String> bloodAdapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,bloodList);
		bloodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bloodGroupSpinner.setAdapter(bloodAdapter);
		
		
		//Load Surnames
		ArrayList<String> surnameList=AppPrefs.getSurnames(context);
		// Surname placeholder; validateAndSave refuses to save while it is selected.
		surnameList.add(0,"--Select--");
		ArrayAdapter<String> surnameAdapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,surnameList);
		surnameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		surnameSpinner.setAdapter(surnameAdapter);
		
		
		activityType="add";
		
		activityType=getIntent().getExtras().getString("activity_type");
		member=new UserProfile();
		
		// Add mode keeps the empty UserProfile created above and only relabels the button. Edit
		// mode replaces that profile with the serialized one passed in and copies each property
		// into its field.
		if(activityType.equals("add")){
			Log.i(AppConstants.TAG, "Adding user..");
			saveButton.setText("Add New Member");
		}
		else {
			profileImage.setVisibility(View.VISIBLE);
			
			saveButton.setText("Save Member");
			//get all the values
			member=(UserProfile)getIntent().getSerializableExtra("member");
			getSupportActionBar().setTitle(member.getFname()+" "+member.getLname());
			// Picasso shows progress_animation while the URL loads and error_pic if loading fails.
			Picasso.with(context).load(member.getProfilePic()).error(R.drawable.error_pic).placeholder(R.drawable.progress_animation).into(profileImage);
			firstNameView.setText(member.getFname());
			middleNameView.setText(member.getMname());
			surnameSpinner.setSelection(surnameAdapter.getPosition(member.getLname()));
			// "00-00-0000", "NULL" and "" all mean that no date is set, so the button shows the
			// "Select" placeholder, which validateAndSave later skips.
			if(member.getDob().equals("00-00-0000")||member.getDob().equals("NULL")||member.getDob().equals("")){
				dobButton.setText("Select");
			}
			else dobButton.setText(member.getDob());
			
			bloodGroupSpinner.setSelection(bloodAdapter.getPosition(member.getBloodGroup()));
			
			// Gender 0 checks the female button and any other value checks the male button,
			// matching validateAndSave, which writes 1 only for the male button.
			if(member.getGender()==0){
				femaleButton.setChecked(true);
				maleButton.setChecked(false);
			}
			else {
				femaleButton.setChecked(false);
				maleButton.setChecked(true);
			}
			
			maternalPlaceView.setText(member.getMaternalPlace());
			qualificationView.setText(member.getQualification());
			professionView.setText(member.getProfession());
			
			mobilePhone1View.setText(member.getMobile1());
			mobilePhone2View.setText(member.getMobile2());
			emailView.setText(member.getEmail());
			websiteView.setText(member.getWebsite());
			socialConnectionView.setText(member.getSocialConnection());
			workplaceTypeView.setText(member.getZone());
	
			officeNameView.setText(member.getOfficeName());
			officeAddressView.setText(member.getOfficeAddress());
			officeCitySpinner.setSelection(cityAdapter.getPosition(member.getOfficeCity()));			
			officePhoneView.setText(member.getOfficePhone());
			officeLandmarkSpinner.setSelection(landmarkAdapter.getPosition(member.getOfficeLandmark()));
			relationshipView.setText(member.getRelationship());
			
			// The stored status is used directly as the spinner position (0 Single, 1 Engaged, 2
			// Married), the same numbers validateAndSave writes.
			maritalStatusSpinner.setSelection(member.getMaritalStatus());
			
			profileImage.setOnClickListener(new FamilyMemberManageClickListener(this));
		}
		
		dobButton.setOnClickListener(new DatePickerClickListener(this));
		
		
		networkChecker=new NetworkChecker(context);
		saveCallback=new FamilyMemberResponseHandler(this);
		
		saveButton.setOnClickListener(new FamilySubmitClickListener(this));
		
		
		profileImage.setOnClickListener(new GalleryPickClickListener(this));
		
		
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch(item.getItemId()){
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public void onResume() {
		// Reloads the picture from member's profilePic URL each time the screen returns to the
		// front, for example after the pick and crop screens close. When no URL is set, the image
		// view keeps what it already shows, such as a freshly cropped bitmap.
		if(member.getProfilePic()!=null) Picasso.with(context).load(member.getProfilePic()).into(profileImage);
		super.onResume();
		
	}
	
	
	
}
