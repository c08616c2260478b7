/*
 * Shows the day's prayer times, sunrise and sunset, plus derived sehri and iftar times and the
 * Gregorian and Hijri dates, for the device's location. On start it asks for fine location, checks
 * the location settings and subscribes to fused location updates. Each batch of fixes is
 * reverse-geocoded. When an address comes back, the coordinates are replaced and the times are
 * fetched again as JSON through JSONData. The latitude, longitude and str_method fields are the
 * shared state read each time a request URL is built, so any fetch made before a fix arrives uses
 * the default coordinates.
 */
package myproject.islamicknowledge.Others;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Solat.MainPage;
import myproject.islamicknowledge.Util.Config;
import myproject.islamicknowledge.Util.DataCallback;
import myproject.islamicknowledge.Util.JSONData;
import myproject.islamicknowledge.Util.PrayerTimeUtil;
import myproject.islamicknowledge.Util.TimezoneMapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrayerTime extends Activity {

    TextView txtLocation,txtDateEng,txtDateArab,txtFajr,txtSunrise,txtZuhur,txtAsr,txtMagarib,txtIysha,txtSunset,txtSehri,txtIftar;
    Button btnBack,btnRefresh;


    /**
     * Configured once in onCreate. Its computed times are written only to standard output; the
     * views are filled from the web response instead.
     */
    PrayerTimeUtil prayers=null;

    /**
     * Reset on every GetPrayerTime call and then overwritten by the response callback, so they
     * hold parts of the most recent response.
     */
    JSONArray jsonArray = null,jsonArrayTimings=null,jsonArrayDate=null;
    JSONObject jsonObject = null,jObjTimings=null,jObjDate=null;
    JSONData jsonData = null;

    Config config = null;

    /**
     * Default coordinates, used for requests until a geocoded fix replaces them. timezone starts
     * as the device's current offset in milliseconds, as TimeZone.getOffset returns it, and
     * onCreate later replaces it with PrayerTimeUtil's value.
     */
    double latitude=3.0737027506356567,longitude=101.52405238465691,timezone= TimeZone.getTimeZone(Time.getCurrentTimezone()).getOffset(System.currentTimeMillis());

    /**
     * Filled from the first geocoded address. Only str_location is shown on screen.
     */
    String str_location = "",str_city="",str_country="";
    String str_method = "3";// default prayer method
    String str_url = "";

    FusedLocationProviderClient mFusedLocationClient;
    SettingsClient mSettingsClient;
    LocationRequest mLocationRequest;
    LocationSettingsRequest mLocationSettingsRequest;
    LocationCallback mLocationCallback;
    /**
     * Last fix of the most recent batch. updateLocationUI checks it first to choose what to
     * geocode.
     */
    Location mCurrentLocation;
    /**
     * Every fix in the most recent batch. The first entry supplies the stored latitude and
     * longitude.
     */
    List<Location> mCurrentLocations;
    String mLastUpdateTime;
    Boolean mRequestingLocationUpdates;
    final long UPDATE_INTERVAL_IN_MILLISECONDS = 90000; //90secs
    final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 10;//9secs
    /**
     * Request code sent with the system dialog that asks the user to change location settings.
     */
    final int REQUEST_CHECK_SETTINGS = 100;

    TimezoneMapper timezoneMapper = null;



    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayer_time);

        // Starts the permission check and the location subscription. Fixes reach mLocationCallback
        // through the listeners, not as a result of this call.
        initLoc();

        // Prints the device offset in milliseconds, before it is replaced further down.
        System.out.println("pray timezone="+ timezone);

        // Supplies the endpoint prefix and the date string used in the request URL.
        config = new Config(this);


        //link views
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        txtDateEng = (TextView) findViewById(R.id.txtDateEng);
        txtDateArab = (TextView) findViewById(R.id.txtDateArab);

        txtFajr = (TextView) findViewById(R.id.txtFajr);
        txtSunrise = (TextView) findViewById(R.id.txtSunrise);
        txtZuhur = (TextView) findViewById(R.id.txtZuhur);
        txtAsr = (TextView) findViewById(R.id.txtAsr);
        txtSunset = (TextView) findViewById(R.id.txtSunset);
        txtMagarib = (TextView) findViewById(R.id.txtMagarib);
        txtIysha = (TextView) findViewById(R.id.txtIysha);

        txtSunrise = (TextView) findViewById(R.id.txtSunrise);
        txtSunset = (TextView) findViewById(R.id.txtSunset);

        txtSehri = (TextView) findViewById(R.id.txtSehri);
        txtIftar = (TextView) findViewById(R.id.txtIftar);

        //btns
        btnBack = (Button) findViewById(R.id.btnBack);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        // Same navigation as the back key: it returns to MainPage with CLEAR_TOP.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrayerTime.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Re-registers location updates, removing the old callback first. The fetch below
                // then runs at once with the coordinates already held, and a new geocoded fix
                // triggers another fetch.
                initLoc();

                GetPrayerTime();
            }
        });


        timezoneMapper = new TimezoneMapper();

        //set new prayer time instance
        prayers = new PrayerTimeUtil();

        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(prayers.Makkah);
        prayers.setAsrJuristic(prayers.Shafii);
        prayers.setAdjustHighLats(prayers.None);
        prayers.setAngleBased(0);

        // The zone is fixed at 8 rather than taken from the device. The field is then read back
        // from the util, so getPrayerTimes receives the same value the util holds.
        prayers.setTimeZone(8);
        timezone = prayers.getTimeZone();

        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);

        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        //compute prayer times
        ArrayList prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
        ArrayList prayerNames = prayers.getTimeNames();

        //display prayer times
        for (int i = 0; i < prayerTimes.size(); i++)
        {
            System.out.println("pray time lat & lon= "+latitude+" - "+longitude);
            System.out.println("pray time= "+prayerNames.get(i)+ " - "+prayerTimes.get(i));
        }

        // First fetch, using the coordinates held now.
        GetPrayerTime();
    }

    /**
     * Requests the day's timings for the stored latitude, longitude and str_method. On a response
     * whose code is "200" it writes the timings and both dates into the views; any other code
     * leaves the views as they were. It is called from onCreate, from Refresh and from the
     * location callback after a successful geocode.
     */
    public void GetPrayerTime()
    {
        jsonArray = new JSONArray();
        jsonArrayTimings = new JSONArray();
        jsonArrayDate = new JSONArray();

        jsonObject = new JSONObject();

        jObjTimings = new JSONObject();

        jsonData = new JSONData(this);

        // The URL is the Config prefix, then the date string, then latitude, longitude and method
        // as query parameters. With the defaults it ends in
        // "?latitude=3.0737027506356567&longitude=101.52405238465691&method=3".
        jsonData.fetchData(config.PRAYER_TIME_BY_DATE+config.getddMMyyyy()+"?latitude="+latitude+"&longitude="+longitude+"&method="+str_method, 0, new DataCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The view updates are posted to the UI thread, because only that thread may touch
                // views, whichever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stuff that updates the UI
                        if ((result.optString("code")).equals("200"))
                        {
                            //1.getPrayerTime
                            jsonObject = result.optJSONObject("data");

                            //2.convert to json obj
                            jObjTimings = jsonObject.optJSONObject("timings");

                            //3.set prayer time
                            txtFajr.setText(jObjTimings.optString("Fajr"));
                            txtZuhur.setText(jObjTimings.optString("Dhuhr"));
                            txtAsr.setText(jObjTimings.optString("Asr"));
                            txtMagarib.setText(jObjTimings.optString("Maghrib"));
                            // Sehri is Fajr minus one minute and Iftar is Maghrib plus one, both
                            // reformatted to 12-hour time. For example, Fajr "05:50" gives "05:49
                            // AM". The other times are shown exactly as the response gives them.
                            txtSehri.setText(addMinutesToDate(jObjTimings.optString("Fajr"),"-1"));
                            txtIftar.setText(addMinutesToDate(jObjTimings.optString("Maghrib"),"1"));
                            txtIysha.setText(jObjTimings.optString("Isha"));
                            txtSunrise.setText(jObjTimings.optString("Sunrise"));
                            txtSunset.setText(jObjTimings.optString("Sunset"));


                            //4.convert to json obj of date
                            jObjDate = jsonObject.optJSONObject("date");

                            //5.set date
                            txtDateEng.setText(jObjDate.optJSONObject("gregorian").optString("date")+" ("+jObjDate.optJSONObject("gregorian").optJSONObject("month").optString("en")+")");
                            // Each date reads the calendar's date string and its English month
                            // name, so the text takes the form "date (month)".
                            txtDateArab.setText(jObjDate.optJSONObject("hijri").optString("date")+" ("+jObjDate.optJSONObject("hijri").optJSONObject("month").optString("en")+")");

                        }

                    }
                });
            }
        });
    }

    /**
     * Parses the leading "HH:mm" of the input and adds a signed minute count given as text. Text
     * after the time is ignored by parse, and "-1" subtracts a minute, so "05:00" gives "04:59
     * AM". The minute text must be a valid integer, or parseInt throws NumberFormatException. The
     * AM/PM marker follows the default locale.
     */
    public static String addMinutesToDate(String beforeTime, String minutes)
    {
        final String OLD_FORMAT = "HH:mm";

        String oldDateString = beforeTime;

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date d = null;
        try {
            d = sdf.parse(oldDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Only the time of day is kept, so crossing midnight wraps: "23:59" plus 1 gives "12:00
        // AM".
        c.add(Calendar.MINUTE, Integer.parseInt(minutes));
        // 12-hour time with its marker, so "19:20" plus 1 becomes "07:21 PM".
        sdf = new SimpleDateFormat("hh:mm a");
        System.out.println(sdf.format(c.getTime()));

        return sdf.format(c.getTime());
    }


    /**
     * Builds the location callback, the high-accuracy request and the matching settings request,
     * then asks for ACCESS_FINE_LOCATION through Dexter. startLocationUpdates runs only when the
     * permission is granted. Refresh calls this again, and every field is rebuilt each time.
     */
    @SuppressWarnings("MissingPermission")
    public void initLoc() {
        // A callback from an earlier call is removed first, so Refresh leaves one in place.
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // The removal above uses the client from the previous call, so it has to run before the
        // client is replaced here.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);


        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {


                super.onLocationResult(locationResult);

                // location is received

                mCurrentLocation = locationResult.getLastLocation();
                mCurrentLocations = locationResult.getLocations();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                Geocoder geocoder;
                List<Address> addresses = null;
                // getFromLocation blocks until the lookup returns, on the thread that delivers
                // location results.
                geocoder = new Geocoder(PrayerTime.this, Locale.getDefault());

                try {
                    addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);

                    // Coordinates change only when the geocoder returns at least one address, and
                    // the times are then fetched for them. An empty result or an IOException keeps
                    // the previous values.
                    if (addresses != null && addresses.size() != 0) {
                        str_location = addresses.get(0).getAddressLine(0);

                        str_city = addresses.get(0).getLocality();
                        str_country = addresses.get(0).getCountryName();

                        txtLocation.setText(str_location);

                        //set latitude & longtitude
                        latitude = mCurrentLocations.get(0).getLatitude();
                        longitude = mCurrentLocations.get(0).getLongitude();

                        System.out.println("User location=="+str_location);
                        GetPrayerTime();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs whatever the geocoding outcome. It geocodes again and may update the
                // location text and coordinates, but it does not fetch times.
                updateLocationUI();
            }
        };


        // Reset here and set to true only once the permission is granted.
        mRequestingLocationUpdates = false;
        // High accuracy every 90 seconds, accepting fixes as often as every 9 seconds when they
        // are available sooner.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // The settings request carries the same location request, so the settings check tests
        // exactly what will be requested.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();


        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new com.karumi.dexter.listener.single.PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // No updates start on denial, so the default or previously stored
                        // coordinates stay in use.
                        response.isPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Lets the system prompt continue without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Starting location updates
     * Check whether location settings are satisfied and then
     * location updates will be requested
     */
    private void startLocationUpdates() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("", "All location settings are satisfied.");
                        // Results go to mLocationCallback on this thread's looper. Because the
                        // listener is bound to the activity, this runs on the main thread.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast expects the failure to be an ApiException that carries a
                        // settings status code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // The system dialog lets the user turn on the needed settings. Its
                            // result comes back under REQUEST_CHECK_SETTINGS.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i("", "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(PrayerTime.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i("", "PendingIntent unable to execute request.");
                                }
                                break;
                            // Any other status takes no action beyond the UI update below.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e("", errorMessage);
                                Toast.makeText(PrayerTime.this, errorMessage, Toast.LENGTH_LONG).show();
                        }

                        // Both failure paths end here. Without a stored location, nothing changes.
                        updateLocationUI();
                    }
                });
    }

    /**
     * Updates all UI fields.
     */
    private void updateLocationUI() {

        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this, Locale.getDefault());

        if (mCurrentLocation != null)
        {
            try {
                addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 1);


                if (addresses != null && addresses.size() != 0) {
                    str_location = addresses.get(0).getAddressLine(0);

                    str_city = addresses.get(0).getLocality();
                    str_country = addresses.get(0).getCountryName();

                    txtLocation.setText(str_location);

                    //set latitude & longtitude
                    latitude = mCurrentLocations.get(0).getLatitude();
                    longitude = mCurrentLocations.get(0).getLongitude();

                    System.out.println("User location=="+str_location);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            if (mCurrentLocations!=null)
            {

                try {
                    addresses = geocoder.getFromLocation(mCurrentLocations.get(0).getLatitude(), mCurrentLocations.get(0).getLongitude(), 1);


                    if (addresses != null && addresses.size() != 0) {
                        str_location = addresses.get(0).getAddressLine(0);

                        str_city = addresses.get(0).getLocality();
                        str_country = addresses.get(0).getCountryName();

                        txtLocation.setText(str_location);

                        //set latitude & longtitude
                        latitude = mCurrentLocations.get(0).getLatitude();
                        longitude = mCurrentLocations.get(0).getLongitude();

                        System.out.println("User location=="+str_location);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Location updates stop with the screen.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public void onBackPressed()
    {
        // Opens MainPage without calling super; CLEAR_TOP finishes this activity.
        startActivity(new Intent(PrayerTime.this, MainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
