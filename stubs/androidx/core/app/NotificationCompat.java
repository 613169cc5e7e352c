/*
 * Only the listed fields and one style reach the platform builder; the library's other setters and
 * styles are absent.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

/** Stand-in for the androidx NotificationCompat (not served here): its Builder and styles on the platform Notification.Builder. */
public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;
    public static final int PRIORITY_MAX = Notification.PRIORITY_MAX;

    /** Builds a notification on the given channel. */
    public static class Builder {
        final Notification.Builder mBuilder;
        Style mStyle;

        public Builder(Context context, String channelId) {
            mBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            mBuilder.setTicker(tickerText);
            return this;
        }

        public Builder setPriority(int priority) {
            mBuilder.setPriority(priority);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            mBuilder.setOngoing(ongoing);
            return this;
        }

        public Builder setSound(Uri sound) {
            mBuilder.setSound(sound);
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            mBuilder.setVibrate(pattern);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        public Builder setCustomContentView(RemoteViews contentView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setCustomContentView(contentView);
            } else {
                mBuilder.setContent(contentView);
            }
            return this;
        }

        /** The expanded layout; before API 24 there is none. */
        public Builder setCustomBigContentView(RemoteViews contentView) {
            // Before API 24 the view is dropped, while the library still sets it as the built
            // notification's big content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setCustomBigContentView(contentView);
            }
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            mBuilder.addAction(icon, title, intent);
            return this;
        }

        public Builder setStyle(Style style) {
            if (mStyle != style) {
                mStyle = style;
                if (style != null) {
                    style.setBuilder(this);
                }
            }
            return this;
        }

        public Notification build() {
            if (mStyle != null) {
                mStyle.apply(mBuilder);
            }
            return mBuilder.build();
        }
    }

    /** A notification's look beyond its plain fields. */
    public abstract static class Style {
        Builder mBuilder;

        public void setBuilder(Builder builder) {
            if (mBuilder != builder) {
                mBuilder = builder;
                if (builder != null) {
                    builder.setStyle(this);
                }
            }
        }

        abstract void apply(Notification.Builder builder);
    }

    /** Shows the custom views inside the system's header and actions. */
    public static class DecoratedCustomViewStyle extends Style {
        @Override
        void apply(Notification.Builder builder) {
            // Before API 24 nothing is applied, so the custom views show undecorated, while the
            // library draws its own header and actions around them there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setStyle(new Notification.DecoratedCustomViewStyle());
            }
        }
    }
}
