/*
 * Inflates a header layout once and keeps its avatar, name and word views, so setCompany can fill
 * them for a company and getView hands the layout to the caller to place.
 */
package view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.byday.R;
import com.mirenor.byday.dao.Company;
import com.mirenor.byday.wrap.rest.ImageViewLoader;

/**
 * The company's avatar, name and words, shown above its list of houses.
 */
public class LandlordHeaderView {

    private final View view;
    private final ImageView avatar;
    private final TextView name;
    private final TextView word;

    public LandlordHeaderView(Context context) {
        // Inflated with no parent, so the view is not attached anywhere until the caller adds the
        // result of getView.
        view = LayoutInflater.from(context).inflate(R.layout.view_landlord_header, null);
        avatar = (ImageView) view.findViewById(R.id.landlord_header_avatar);
        name = (TextView) view.findViewById(R.id.landlord_header_name);
        word = (TextView) view.findViewById(R.id.landlord_header_word);
    }

    public View getView() {
        return view;
    }

    /**
     * Can be called again to rebind a different company; company must not be null, because it is
     * dereferenced directly.
     */
    public void setCompany(Company company) {
        ImageViewLoader.loadImage(company.getAvatarMediumUrl(), avatar);
        name.setText(company.getUserName());
        word.setText(company.getWord());
    }
}
