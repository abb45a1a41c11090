/*
 * Holds two untyped slots, first and second, whose contents are set up by whichever constructor
 * built the holder, with the integer tag recording that choice. The methods cast the slots to the
 * types they need. A method called on a holder built for another purpose fails its cast or finds a
 * null slot. The per-thread value methods share an atomic reference and a monitor object.
 * releaseLock shares a key map and a lock pool. The insets listener reuses a Rect. The Retrofit
 * callbacks forward results to a delegate through an executor.
 */
package app.core;

import app.cache.ObjectCache;
import app.codec.ScalingList;
import app.coroutines.Continuation2;
import retrofit2.Call;
import retrofit2.Callback;
import app.install.CallbackExecutor;
import retrofit2.Response;
import app.locks.LockEntry;
import app.util.LiteLogger;
import app.pools.LockPool;
import app.task.CallbackTask;
import app.threads.ThreadValueMap;
import app.threads.ThreadValues;
import com.bumptech.glide.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewAccess;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

import org.slf4j.Logger;

/**
 * Holds two values whose meaning depends on the tag chosen by the constructor.
 */
public final class TaggedHolder implements OnApplyWindowInsetsListener, Callback {
   /**
    * Only toString reads the tag; every other method relies on the caller having used the matching
    * constructor.
    */
   public final int tag;

   public Object first;
   public Object second;

   /**
    * Note the argument order: second comes before first.
    */
   public TaggedHolder(int tag, Object second, Object first) {
      this.tag = tag;
      this.second = second;
      this.first = first;
   }

   public TaggedHolder(int tag) {
      this.tag = tag;

      // Only tags 5, 2, 4 and 11 get preset values; any other tag leaves both slots null.
      switch(tag) {
         // Tag 5 backs currentValue and setCurrentValue: first holds the current map and second is
         // the monitor that writers lock on.
         case 5:
            this.first = new AtomicReference<>(ThreadValues.EMPTY);
            this.second = new Object();
            break;
         case 2:
            this.first = new LiteLogger();
            this.second = new ObjectCache();
            break;
         case 4:
            // Tag 4 pairs the key-to-entry map that releaseLock uses with the pool that released
            // entries go back to.
            this.first = new HashMap<>();
            this.second = new LockPool(8);
            break;
         case 11:
            this.first = new ArrayList<>();
            this.second = new ArrayList<>();
            break;
      }
   }

   public TaggedHolder(Object thread) {
      this.tag = 3;
      this.first = thread;
      // Records the thread that ran this constructor, not the object passed in.
      this.second = Thread.currentThread();
   }

   public TaggedHolder(ViewPager viewPager) {
      this.tag = 7;
      this.second = viewPager;
      // The same Rect is reused by every onApplyWindowInsets call to collect the per-side
      // minimums.
      this.first = new Rect();
   }

   public TaggedHolder(CardView cardView) {
      this.tag = 10;
      // first stays null; setCardBounds uses only second.
      this.second = cardView;
   }

   public TaggedHolder(Continuation2 continuation, CoroutineContext parentContext) {
      this.tag = 6;
      this.first = continuation;
      this.second = parentContext;
   }

   public TaggedHolder(ArrayList colors, ArrayList positions) {
      this.tag = 8;
      // positions needs a Float at every index below colors.size(); a missing index, a null
      // element or a wrong type throws while copying.
      int n = colors.size();

      this.first = new int[n];
      this.second = new float[n];

      for(int i = 0; i < n; ++i) {
         ((int[])this.first)[i] = (Integer)colors.get(i);
         ((float[])this.second)[i] = (Float)positions.get(i);
      }
   }

   public TaggedHolder(int startColor, int endColor) {
      this.tag = 8;

      // Two stops spread evenly: startColor at 0 and endColor at 1.
      this.first = new int[]{startColor, endColor};
      this.second = new float[]{0f, 1f};
   }

   public TaggedHolder(int startColor, int centerColor, int endColor) {
      this.tag = 8;

      // Three stops, with centerColor at 0.5, halfway between start at 0 and end at 1.
      this.first = new int[]{startColor, centerColor, endColor};
      this.second = new float[]{0f, 0.5f, 1f};
   }

   /**
    * Any exception from close is logged as a warning instead of being thrown; second must be the
    * handle and first the Logger.
    */
   public void closeQuietly() {
      try {
         ((DatabaseHandle)this.second).close();
      } catch (Exception e) {
         ((Logger)this.first).warn("Error closing db.", e);
      }
   }

   public Object currentValue() {
      // Reads without taking the monitor that setCurrentValue holds; a thread with no entry gets
      // null.
      ThreadValueMap map = (ThreadValueMap)((AtomicReference)this.first).get();

      long id = Thread.currentThread().getId();
      int idx = map.indexOf(id);
      return idx >= 0 ? map.values[idx] : null;
   }

   @SuppressWarnings("unchecked")
   public void setCurrentValue(Object value) {
      long id = Thread.currentThread().getId();

      // Writers serialize on second so two threads adding entries at once cannot both extend the
      // same map and lose one addition.
      synchronized(this.second) {
         ThreadValueMap map = ((AtomicReference<ThreadValueMap>)this.first).get();
         int idx = map.indexOf(id);
         // An existing entry for this thread is overwritten in place; a new thread id gets a map
         // built by withEntry and published through set.
         if (idx >= 0) {
            map.values[idx] = value;
         } else {
            ((AtomicReference)this.first).set(map.withEntry(id, value));
         }
      }
   }

   @SuppressWarnings("unchecked")
   public void releaseLock(String safeKey) {
      LockEntry entry;
      // The holder count drops under this monitor; e.g. a count of 2 becomes 1 and the entry stays
      // mapped, while 1 becomes 0 and the entry is removed and offered back to the pool.
      synchronized(this) {
         Object found = ((HashMap)this.first).get(safeKey);
         Preconditions.checkNotNull(found, "Argument must not be null");
         entry = (LockEntry)found;
         int interestedThreads = entry.interestedThreads;
         // A key whose count is already 0, or one that was never mapped, signals an unbalanced
         // release.
         if (interestedThreads < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.interestedThreads);
         }

         interestedThreads = interestedThreads - 1;
         entry.interestedThreads = interestedThreads;
         if (interestedThreads == 0) {
            LockEntry removed = (LockEntry)((HashMap)this.first).remove(safeKey);
            if (!removed.equals(entry)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }

            LockPool pool = (LockPool) this.second;
            synchronized((ArrayDeque<LockEntry>)pool.pool) {
               // keep at most 10 released locks for reuse
               if (((ArrayDeque)pool.pool).size() < 10) {
                  ((ArrayDeque)pool.pool).offer(removed);
               }
            }
         }
      }

      // Unlocking happens after this holder's monitor is released, using the entry captured inside
      // it.
      entry.lock.unlock();
   }

   public void setCardBounds(int left, int top, int right, int bottom) {
      CardView cardView = (CardView) this.second;

      // Stores the shadow insets, then pads the card by inset plus content padding on each side;
      // e.g. left 4 with content padding 8 gives left padding 12.
      CardViewAccess.shadowBounds(cardView).set(left, top, right, bottom);
      Rect contentPadding = CardViewAccess.contentPadding(cardView);
      CardViewAccess.superSetPadding(cardView,
              left + contentPadding.left,
              top + contentPadding.top,
              right + contentPadding.right,
              bottom + contentPadding.bottom);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      // The pager handles the insets first; if it consumes them, children get nothing.
      insets = ViewCompat.onApplyWindowInsets(v, insets);
      if(insets.isConsumed()) {
         return insets;
      }

      int l = insets.getSystemWindowInsetLeft();
      int t = insets.getSystemWindowInsetTop();
      int r = insets.getSystemWindowInsetRight();
      int b = insets.getSystemWindowInsetBottom();

      Rect rect = (Rect) this.first;
      rect.left = l;
      rect.top = t;
      rect.right = r;
      rect.bottom = b;

      ViewPager viewPager = (ViewPager) this.second;
      int childCount = viewPager.getChildCount();
      // Each child receives the same insets, and rect keeps the smallest value any child returns
      // per side; e.g. top 60 with children returning 0 and 60 leaves top 0.
      for(int i = 0; i < childCount; ++i) {
         WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), insets);
         rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
         rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
         rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
         rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
      }
      return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
   }

   /**
    * Both callbacks hand the result to the executor in second, so the delegate in first is invoked
    * through that executor and not on the calling thread.
    */
   @Override
   public void onFailure(Call call, Throwable t) {
      ((CallbackExecutor)this.second).executor.execute(new CallbackTask(this, (Callback) this.first, t, 9));
   }

   @Override
   public void onResponse(Call call, Response response) {
      ((CallbackExecutor)this.second).executor.execute(new CallbackTask(this, (Callback) this.first, response, 8));
   }

   @Override
   public String toString() {
      // Only tag 1 has a custom form, listing both ScalingList arrays and printing null for an
      // unset slot.
      switch(this.tag) {
         case 1:
            return "ScalingMatrix{ScalingList4x4=" + (this.first == null ? null : Arrays.asList((ScalingList[]) this.first)) + "\n, ScalingList8x8=" + (this.second == null ? null : Arrays.asList((ScalingList[]) this.second)) + "\n}";
         default:
            return super.toString();
      }
   }
}
