/*
 * Gathers the detail sections of a POI. Rating and price range are Optionals filled by private
 * @Keep setters, while social media, photos and reviews are plain lists kept by @Keep. The lists
 * have no default, so a list getter returns null when nothing set its field, whereas rating and
 * priceRange return an absent Optional.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;
import java.util.List;

/**
 * Provides detailed information of PoI.
 */
public class Result implements Serializable {
    private static final long serialVersionUID = 5398095715231667513l;
    private Optional<Rating> rating = (Optional<Rating>) (Optional) Absent.INSTANCE;
    private Optional<PriceRange> priceRange = (Optional<PriceRange>) (Optional) Absent.INSTANCE;
    /**
     * Has no initializer, so a list that is never filled stays null and callers must check it
     * before iterating.
     */
    @Keep
    private List<Media> socialMedia;
    @Keep
    private List<Photo> photos;
    @Keep
    private List<Review> reviews;

    @Keep
    private void setPriceRange(PriceRange priceRange) {
        // Wraps the given section, and repeated calls replace the earlier one.
        this.priceRange = Optional.of(priceRange);
    }

    @Keep
    private void setRating(Rating rating) {
        this.rating = Optional.of(rating);
    }

    /**
     * Get list of photos.
     *
     * @return list of photo
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Get PriceRange.
     *
     * @return price range
     */
    public Optional<PriceRange> getPriceRange() {
        return priceRange;
    }

    /**
     * Get Rating.
     * @return rating
     */
    public Optional<Rating> getRating() {
        return rating;
    }

    /**
     * Get reviews.
     *
     * @return list of reviews
     */
    public List<Review> getReviews() {
        return reviews;
    }

    /**
     * Get social medias.
     *
     * @return List of social media
     */
    public List<Media> getSocialMedia() {
        return socialMedia;
    }

    @Override
    public String toString() {
        // String concatenation shows null for any list that was never set.
        return "Result{" +
                "rating=" + rating +
                ", priceRange=" + priceRange +
                ", socialMedia=" + socialMedia +
                ", photos=" + photos +
                ", reviews=" + reviews +
                '}';
    }
}
