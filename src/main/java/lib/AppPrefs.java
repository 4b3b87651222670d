/*
 * Static accessors over the app's default shared preferences: flags for first launch, login and
 * which sections have loaded, plain strings such as the device token and share text, a
 * Gson-serialized user profile, and JSON text for lists such as cities, slides and gallery items.
 * Setters store each value under a fixed key and commit synchronously, and the matching getters
 * read the same key and fall back to a default. List getters parse the stored JSON on each call
 * and return a fresh, possibly empty list rather than null, while getUser and getTeam return null
 * when nothing usable is stored.
 */
package lib;

import android.content.Context;
import android.preference.PreferenceManager;

import com.app.model.UserProfile;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppPrefs {

    /**
     * commit() writes synchronously, so isFirstTime called right afterwards already sees the new
     * value.
     */
    public static void setFirstTime(Context context, Boolean isFirstTime) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time", isFirstTime)
                .commit();
    }

    /**
     * Serializes the whole profile to JSON with Gson and stores it as one string; a serialization
     * failure is printed and leaves any earlier saved profile unchanged.
     */
    public static void saveUser(Context context, UserProfile user) {
        try {
            String json = new Gson().toJson(user);

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("obj_user", json).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each section-loaded flag pairs with an isFirstTime...Loaded getter that reads the same key
     * and defaults to false.
     */
    public static void setFirstTimeDataLoaded(Context context, Boolean isDataLoaded) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time_data_loaded",
                        isDataLoaded).commit();
    }

    public static void setFirstTimeNewsLoaded(Context context, Boolean isNewsLoaded) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time_news_loaded",
                        isNewsLoaded).commit();
    }

    public static void setFirstTimeUpcomingLoaded(Context context, Boolean isUpcomingLoaded) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time_upcoming_loaded",
                        isUpcomingLoaded).commit();
    }

    public static void setFirstTimeTeamLoaded(Context context, Boolean isTeamLoaded) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time_team_loaded",
                        isTeamLoaded).commit();
    }

    public static void setFirstTimeGalleryLoaded(Context context, Boolean isGalleryLoaded) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_first_time_gallery_loaded",
                        isGalleryLoaded).commit();
    }

    /**
     * Besides a real registration token, PushRegistrar stores "NA" here when Google Play services
     * are unavailable, so readers must not treat every non-empty value as a usable token.
     */
    public static void setDeviceToken(Context context, String token) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("gcm_dev_token", token).commit();
    }

    /**
     * Pairs with isLoggedIn, which reads false until this has been called with true.
     */
    public static void setLoggedIn(Context context, Boolean isLoggedIn) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_logged_in", isLoggedIn)
                .commit();
    }

    /**
     * Stored as given; no date format is enforced here.
     */
    public static void setToday(Context context, String today) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_today", today)
                .commit();
    }

    public static void setShareText(Context context, String shareText) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_share_text", shareText)
                .commit();
    }

    public static void setFbLink(Context context, String fbLink) {

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("FB_LINK", fbLink)
                .commit();
    }

    /**
     * Defaults to true, unlike every other flag here, so a fresh install counts as a first launch
     * until setFirstTime(false) is stored.
     */
    public static boolean isFirstTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time", true);
    }

    /**
     * Defaults to false, so the section counts as not yet loaded until its setter stores true.
     */
    public static boolean isFirstTimeDataLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time_data_loaded", false);
    }

    public static boolean isFirstTimeNewsLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time_news_loaded", false);
    }

    public static boolean isFirstTimeTeamLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time_team_loaded", false);
    }

    public static boolean isFirstTimeGalleryLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time_gallery_loaded", false);
    }

    public static boolean isFirstTimeUpcomingLoaded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_first_time_upcoming_loaded", false);
    }

    public static boolean isLoggedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_logged_in", false);
    }

    public static String getToday(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_today", "");
    }

    /**
     * Returns an empty string when nothing is stored; PushRegistrar takes that as the cue to start
     * registration.
     */
    public static String getDeviceToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("gcm_dev_token", "");

    }

    /**
     * When no share text has been saved, builds a default from the word "Download" followed by
     * AppConstants.APP_NAME.
     */
    public static String getShareText(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_share_text", "Download " + AppConstants.APP_NAME);

    }

    /**
     * Falls back to AppConstants.facebookUrl when none is saved.
     */
    public static String getFbLink(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("FB_LINK", AppConstants.facebookUrl);

    }

    /**
     * Returns null both when no profile was saved and when the stored JSON cannot be turned into a
     * UserProfile, so callers must null-check.
     */
    public static UserProfile getUser(Context context) {
        UserProfile user;

        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("obj_user", null);
        if (json == null) {
            user = null;
        } else {
            try {
                user = new Gson().fromJson(json, UserProfile.class);
            } catch (Exception e) {
                e.printStackTrace();
                user = null;
            }
        }
        return user;
    }

    /**
     * Parses the stored JSON array into a list of JSONObject entries. Missing data gives an empty
     * list, and on a parse error the entries read before it are kept: if the third element is not
     * an object, the list holds the first two.
     */
    public static ArrayList getSlides(Context context) {
        ArrayList alSlides = null;
        {
            String json = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_slides", null);
            alSlides = new ArrayList();
            if (json != null) {
                try {
                    JSONArray arrSlides = new JSONArray(json);
                    for (int i = 0; i < arrSlides.length(); i++) {
                        alSlides.add(arrSlides.getJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return alSlides;
    }

    /**
     * Expects the JSON array text that getSlides parses; the string is stored without validation,
     * so bad JSON only shows up when it is read back.
     */
    public static void setSlides(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_slides", json).commit();
    }

    /**
     * Stored raw; getCities later reads this key as an array of strings.
     */
    public static void setCity(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_city", json).commit();
    }

    public static void setDistrict(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_dist", json).commit();
    }

    public static void setState(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_state", json).commit();
    }

    public static void setCountry(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_country", json).commit();
    }

    /**
     * Read back by getLandmarks as an array of strings.
     */
    public static void setLandmark(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_landmark", json).commit();
    }

    /**
     * Read back by getFamily, which expects an array of objects and turns each one into a
     * UserProfile.
     */
    public static void setFamily(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_family", json).commit();
    }

    /**
     * Read back by getAllGallery as an array of JSON objects.
     */
    public static void setAllGallery(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_gallery", json).commit();
    }

    /**
     * Read back by getMainMembers, which expects an object holding a "members" array rather than a
     * bare array.
     */
    public static void setMainMembers(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_main_members", json).commit();
    }

    /**
     * Read back by getTeam as a single JSON object.
     */
    public static void setTeam(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_team", json).commit();
    }

    /**
     * Read back by getSurnames as an array of strings.
     */
    public static void setSurname(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("all_surname", json).commit();
    }

    /**
     * Returns the stored city names in array order, so ["A","B"] gives a two-item list; no stored
     * value gives an empty list, and malformed JSON gives whatever elements were read before the
     * error.
     */
    public static ArrayList getCities(Context context) {
        ArrayList alCities = null;
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("all_city", null);

        if (json == null) {

            alCities = new ArrayList();

        } else {
            alCities = new ArrayList();


            try {
                JSONArray arrCities = new JSONArray(json);
                for (int j = 0; j < arrCities.length(); j++) {
                    alCities.add(arrCities.getString(j));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        return alCities;
    }

    /**
     * Fixed list of nine entries: the "--Select--" placeholder at index 0 and the eight groups at
     * indexes 1 to 8.
     */
    public static ArrayList getBloodGroups(Context context) {
        ArrayList bloodGrps = new ArrayList();
        bloodGrps.add("--Select--");
        bloodGrps.add("A+");
        bloodGrps.add("A-");
        bloodGrps.add("B+");
        bloodGrps.add("B-");
        bloodGrps.add("AB+");
        bloodGrps.add("AB-");
        bloodGrps.add("O+");
        bloodGrps.add("O-");
        return bloodGrps;
    }



    /**
     * Placeholder at index 0, then the strings "1" to "120", so index i holds age i and the list
     * has 121 entries.
     */
    public static ArrayList getAges(Context context) {

        ArrayList ages = new ArrayList();
        ages.add("--Select--");
        for(int i=1;i<=120;i++)
            ages.add(i+"");

        return ages;
    }

    /**
     * Same parsing as getCities but for the landmark key: never null, and empty when nothing is
     * stored.
     */
    public static ArrayList getLandmarks(Context context) {
        ArrayList alLandmarks = null;
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("all_landmark", null);

        if (json == null) {

            alLandmarks = new ArrayList();

        } else {
            alLandmarks = new ArrayList();


            try {
                JSONArray arrLandmarks = new JSONArray(json);
                for (int j = 0; j < arrLandmarks.length(); j++) {
                    alLandmarks.add(arrLandmarks.getString(j));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        return alLandmarks;
    }

    /**
     * Same parsing as getCities for the surname key; a malformed array yields only the items read
     * before the error.
     */
    public static ArrayList getSurnames(Context context) {
        ArrayList alSurnames = null;
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("all_surname", null);

        if (json == null) {

            alSurnames = new ArrayList();

        } else {
            alSurnames = new ArrayList();


            try {
                JSONArray arrSurnames = new JSONArray(json);
                for (int j = 0; j < arrSurnames.length(); j++) {
                    alSurnames.add(arrSurnames.getString(j));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        return alSurnames;
    }

    /**
     * Reads an object, not an array, and returns the JSONObject entries of its "members" array; a
     * missing key or malformed text is printed and leaves the list empty or partial.
     */
    public static ArrayList getMainMembers(Context context) {
        ArrayList alMainMembers = null;
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_main_members", null);

        alMainMembers = new ArrayList();
        if(json!=null) {


            try {
                JSONObject obj = new JSONObject(json);
                JSONArray arrMembers = obj.getJSONArray("members");
                for (int i = 0; i < arrMembers.length(); i++) {
                    alMainMembers.add(arrMembers.getJSONObject(i));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        return alMainMembers;
    }

    /**
     * Builds one UserProfile per object in the stored array through the constructor that takes a
     * JSONObject; a failure in any of those constructors stops the loop and keeps the profiles
     * built so far.
     */
    public static List getFamily(Context context) {
        List group = null;
        {
            String json = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_family", null);
            if (json == null) {

                group = new ArrayList();
            } else {
                group = new ArrayList();


                try {
                    JSONArray arrFamily = new JSONArray(json);
                    for (int i = 0; i < arrFamily.length(); i++) {
                        group.add(new UserProfile(arrFamily.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }


        }
        return group;
    }

    /**
     * Returns the stored gallery entries as raw JSONObjects, or an empty list when nothing is
     * stored.
     */
    public static List getAllGallery(Context context) {
        List arrPics = null;
        {
            String json = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("all_gallery", null);
            if (json == null) {

                arrPics = new ArrayList();
            } else {
                arrPics = new ArrayList();


                try {
                    JSONArray arrGallery = new JSONArray(json);
                    for (int i = 0; i < arrGallery.length(); i++) {
                        arrPics.add(arrGallery.getJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }


        }
        return arrPics;
    }

    /**
     * Unlike the list getters, returns null rather than an empty value when nothing is stored or
     * the text is not a JSON object.
     */
    public static JSONObject getTeam(Context context) {
        JSONObject groupDetail = null;
        {
            String json = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_team", null);
            if (json == null) {

                groupDetail = null;
            }else{
                try {

                    groupDetail = new JSONObject(json);

                } catch (Exception e) {
                    e.printStackTrace();
                    groupDetail = null;
                }
            }



        }
        return groupDetail;
    }



}
