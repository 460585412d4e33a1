// Stand-in for the Places SDK's AutocompleteSupportFragment (the Places SDK for Android is not
// served here): keeps the requested fields, the country filter and the selection listener, and
// shows a search field. What is typed is looked up by the geocoding service that the setting
// standin.places.url names (the stand-in backend's places routes), within the countries asked
// for; the places found are listed under the field, and the one chosen goes to the listener as a
// Place. Without that setting, or when the service fails, the listener gets the error.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AutocompleteSupportFragment extends Fragment {

    private static final Executor NETWORK = Executors.newCachedThreadPool();

    private final List<Place.Field> placeFields = new ArrayList<>();
    private final List<String> countries = new ArrayList<>();
    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    @Nullable
    private PlaceSelectionListener listener;
    @Nullable
    private EditText field;
    @Nullable
    private LinearLayout suggestions;
    /** Set while the field shows a chosen place, so that showing it searches nothing. */
    private boolean choosing;

    @NonNull
    public AutocompleteSupportFragment setPlaceFields(@NonNull List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
        return this;
    }

    @NonNull
    public AutocompleteSupportFragment setCountries(@NonNull String... countryCodes) {
        countries.clear();
        countries.addAll(Arrays.asList(countryCodes));
        return this;
    }

    public void setOnPlaceSelectedListener(@Nullable PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search");
        search.setSingleLine(true);
        search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!choosing) search(s.toString());
            }
        });
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        field = search;
        suggestions = list;
        return root;
    }

    @Override
    public void onDestroyView() {
        field = null;
        suggestions = null;
        super.onDestroyView();
    }

    /** Looks [typed] up and lists what is found, if the field still holds it then. */
    private void search(String typed) {
        if (suggestions != null) suggestions.removeAllViews();
        if (typed.trim().isEmpty()) return;
        NETWORK.execute(() -> {
            List<Found> found;
            try {
                found = geocode(typed);
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (listener != null) listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
                });
                return;
            }
            main.post(() -> {
                if (field == null || suggestions == null || !typed.equals(field.getText().toString())) return;
                suggestions.removeAllViews();
                for (Found place : found) suggestions.addView(row(place));
            });
        });
    }

    private TextView row(Found place) {
        TextView row = new TextView(requireContext());
        row.setText(place.label);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(v -> choose(place));
        return row;
    }

    private void choose(Found place) {
        if (field != null) {
            choosing = true;
            field.setText(place.label);
            choosing = false;
        }
        if (suggestions != null) suggestions.removeAllViews();
        if (listener != null) listener.onPlaceSelected(place);
    }

    /** The places that the geocoding service finds for [typed] within the countries asked for. */
    private List<Found> geocode(String typed) throws IOException {
        String service = System.getProperty("standin.places.url");
        if (service == null) throw new IOException("No geocoding service");
        HttpUrl url = HttpUrl.get(service.endsWith("/") ? service : service + "/").newBuilder("v1/geocode")
            .addQueryParameter("address", typed).addQueryParameter("countries", String.join(",", countries)).build();
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("geocoding service: HTTP " + response.code());
            List<Found> places = new ArrayList<>();
            for (JsonElement result : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("results")) {
                JsonObject r = result.getAsJsonObject();
                String address = r.get("address").getAsString();
                LatLng latLng = !r.get("latitude").isJsonNull() && !r.get("longitude").isJsonNull()
                    ? new LatLng(r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble()) : null;
                places.add(new Found(address, placeFields.contains(Place.Field.ADDRESS) ? address : null,
                    placeFields.contains(Place.Field.LAT_LNG) ? latLng : null));
            }
            return places;
        }
    }

    /** A place found: the address listed, and the fields asked for. */
    private static final class Found extends Place {
        final String label;
        @Nullable
        private final String address;
        @Nullable
        private final LatLng latLng;

        Found(String label, @Nullable String address, @Nullable LatLng latLng) {
            this.label = label;
            this.address = address;
            this.latLng = latLng;
        }

        @Nullable
        @Override
        public String getAddress() {
            return address;
        }

        @Nullable
        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
