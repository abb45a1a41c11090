// Stand-in for androidx.media's RatingCompat (its constructor is not public there): the rating value and style.
package android.support.v4.media

class RatingCompat(rating: Float, ratingStyle: Int)
