/*
 * Rebuilds a ParcelResult from a parcel written as a run of tagged fields. The size read at the
 * start marks where the object ends, and the low 16 bits of each field header select the local
 * that the field fills. Fields may arrive in any order: unknown ids are skipped, and absent fields
 * keep their defaults of 0, false or null. After the loop, ensureAtEnd is given the end position,
 * and the 24 values are passed to the constructor in the order of their ids, 1 to 24.
 */
package com.lanbetec.duplicates;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ResultCreator
  implements Parcelable.Creator<ParcelResult> {
  /**
   * Returns an array of the requested size with every element null.
   */
  @Override
  public final ParcelResult[] newArray(int size) {
    return new ParcelResult[size];
  }

  @Override
  public final ParcelResult createFromParcel(Parcel parcel) {
    int end = 0;
    // The loop below reads only while the data position is below this value, so it serves as the
    // end offset of this object's fields.
    int position = ParcelWriter.readSize(parcel);
    int status = 0;
    long expirationTimestamp = 0L;
    Bundle value = null;
    int sequence = 0;
    ArrayList<String> trustedApps = null;
    boolean isPino = false;
    boolean needsPinning = false;
    String packageName = null;
    PlaceInfo placeInfo = null;
    Location location = null;
    String userToken = null;
    Bundle userInfo = null;
    Bundle metadata = null;
    ArrayList<String> sessionTokens = null;
    String relayId = null;
    String pushToken = null;
    boolean highPriority = false;
    ProxyParcel proxyParcel = null;
    int categoryInt = 0;
    String locationTag = null;
    ArrayList<String> tagList = null;
    int priorityLevel = 0;
    String displayName = null;
    while (parcel.dataPosition() < position) {
      int fieldHeader = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id, e.g. a header of
      // 0x00040017 gives id 23, which fills priorityLevel. The full header is still passed to each
      // reader.
      switch ((char) fieldHeader) {
        default: {
          // An unknown id is skipped using its full header, so the loop can move on to the next
          // field.
          ParcelWriter.skipUnknownField(parcel, fieldHeader);
          break;
        }
        case 23: {
          priorityLevel = ParcelWriter.readInt(parcel, fieldHeader);
          break;
        }
        case 19: {
          // Nested objects are read with their own CREATOR, here and for ids 10 and 11.
          proxyParcel = ParcelWriter.readParcelable(parcel, fieldHeader,ProxyParcel.CREATOR);
          break;
        }
        case 5: {
          trustedApps = ParcelWriter.readStringList(parcel, fieldHeader);
          break;
        }
        case 15: {
          sessionTokens = ParcelWriter.readStringList(parcel, fieldHeader);
          break;
        }
        case 1: {
          end = ParcelWriter.readInt(parcel, fieldHeader);
          break;
        }
        case 7: {
          sequence = ParcelWriter.readInt(parcel, fieldHeader);
          break;
        }
        case 2: {
          expirationTimestamp = ParcelWriter.readLong(parcel, fieldHeader);
          break;
        }
        case 22: {
          tagList = ParcelWriter.readStringList(parcel, fieldHeader);
          break;
        }
        case 10: {
          placeInfo = ParcelWriter.readParcelable(parcel, fieldHeader,PlaceInfo.CREATOR);
          break;
        }
        case 4: {
          status = ParcelWriter.readInt(parcel, fieldHeader);
          break;
        }
        case 11: {
          location = ParcelWriter.readParcelable(parcel, fieldHeader,Location.CREATOR);
          break;
        }
        case 13: {
          userInfo = ParcelWriter.readBundle(parcel, fieldHeader);
          break;
        }
        case 3: {
          value = ParcelWriter.readBundle(parcel, fieldHeader);
          break;
        }
        case 20: {
          categoryInt = ParcelWriter.readInt(parcel, fieldHeader);
          break;
        }
        case 24: {
          displayName = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
        case 17: {
          pushToken = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
        case 21: {
          locationTag = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
        case 14: {
          metadata = ParcelWriter.readBundle(parcel, fieldHeader);
          break;
        }
        case 8: {
          isPino = ParcelWriter.readBoolean(parcel, fieldHeader);
          break;
        }
        case 6: {
          needsPinning = ParcelWriter.readBoolean(parcel, fieldHeader);
          break;
        }
        case 12: {
          userToken = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
        case 16: {
          relayId = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
        case 18: {
          highPriority = ParcelWriter.readBoolean(parcel, fieldHeader);
          break;
        }
        case 9: {
          packageName = ParcelWriter.readString(parcel, fieldHeader);
          break;
        }
      }
    }
    ParcelWriter.ensureAtEnd(parcel, position);
    // Arguments follow field ids 1 to 24 in order, so a new field needs both a case above and a
    // constructor parameter in the same position.
    return new ParcelResult(end, expirationTimestamp,value, status, trustedApps,needsPinning, sequence,  isPino, packageName,placeInfo, location, userToken, userInfo,metadata, sessionTokens, relayId,pushToken,highPriority,proxyParcel,categoryInt,  locationTag,tagList, priorityLevel,displayName);

  }
}
