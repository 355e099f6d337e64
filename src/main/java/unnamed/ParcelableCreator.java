package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.pelmebex.advertisement.self.AdItem;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.live.LivePosition;
import com.pelmebex.common.live.LivePrediction;
import com.pelmebex.common.live.PredictionData;
import com.pelmebex.common.live.PredictionItem;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.CharacterConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedOnlyConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.model.AccountHistoryModel;
import com.pelmebex.common.model.Ball;
import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.common.model.FilterResultEntity;
import com.pelmebex.core.domain.QueryBean;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.experimentalprediction.module.MasterDetail;
import com.pelmebex.login.account.Account;
import com.pelmebex.push.message.PushMessageBase;
import com.pelmebex.rank.User;
import com.pelmebex.rank.dom.RankEntry;
import com.pelmebex.rank.dom.RelationEntry;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

/**
 * One creator serves many Parcelable classes. The type byte is fixed at construction and selects
 * the class. createFromParcel and newArray must map each byte to the same class. Bytes 0 to 28
 * have their own cases, and every other byte falls through to SectionItem.
 */
public final class ParcelableCreator implements Parcelable.Creator {
   public final byte type;
   public ParcelableCreator(byte type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Parcel data carries no field names or tags. Each case must read values in exactly the
      // order and types the matching writer wrote them. Moving or retyping one read shifts every
      // read after it.
      byte type = this.type;
      int index = 0;
      switch (type) {
         case 0:
            Account account = new Account(0);
            account.a = parcel.readInt();
            account.b = parcel.readString();
            account.c = parcel.readString();
            account.d = parcel.readString();
            account.e = parcel.readInt();
            account.f = parcel.readInt();
            account.g = parcel.readLong();
            account.h = parcel.readInt();
            account.i = parcel.readString();
            return account;
         case 1:
            AccountHistoryModel accountHistoryModel = new AccountHistoryModel(0);
            accountHistoryModel.a = parcel.readString();
            accountHistoryModel.b = parcel.readString();
            accountHistoryModel.c = parcel.readDouble();
            accountHistoryModel.d = parcel.readDouble();


            accountHistoryModel.e = parcel.readLong();
            accountHistoryModel.f = parcel.readInt();
            accountHistoryModel.g = parcel.readInt();
            return accountHistoryModel;
         case 2:
            AdItem adItem = new AdItem(0);
            adItem.a = parcel.readInt();
            adItem.b = parcel.readString();
            adItem.c = parcel.readString();
            adItem.d = parcel.readString();
            adItem.e = parcel.readString();
            adItem.f = parcel.readString();
            adItem.g = parcel.readString();
            adItem.h = parcel.createStringArrayList();
            adItem.i = parcel.readString();
            adItem.j = parcel.readString();
            adItem.k = parcel.readString();
            adItem.l = parcel.readInt();
            adItem.m = parcel.readInt();
            adItem.n = parcel.readInt();
            adItem.o = parcel.readString();
            adItem.p = parcel.readInt();
            return adItem;
         case 3:
            BadgeDrawable.SavedState savedState = new BadgeDrawable.SavedState();
            savedState.c = 255;
            savedState.d = -1;
            savedState.a = parcel.readInt();
            savedState.b = parcel.readInt();
            savedState.c = parcel.readInt();
            savedState.d = parcel.readInt();
            savedState.e = parcel.readInt();
            savedState.f = parcel.readString();
            savedState.g = parcel.readInt();
            savedState.h = parcel.readInt();
            return savedState;
         case 4:
            Ball ball = new Ball();
            ball.a = parcel.readString();
            ball.b = parcel.readInt();
            // Booleans travel as one byte, and any nonzero byte reads back as true.
            ball.c = parcel.readByte() != 0;
            return ball;
         case 5:
            // The int comes before the four strings on the wire. It is set on a only after
            // construction because the constructor takes just the strings.
            int characterValue = parcel.readInt();
            String characterArg1 = parcel.readString();
            String characterArg2 = parcel.readString();
            String characterArg3 = parcel.readString();
            String characterArg4 = parcel.readString();
            LotteryConfig lotteryConfig = new CharacterConfig(characterArg1, characterArg2, characterArg3, characterArg4);
            lotteryConfig.a = characterValue;
            return lotteryConfig;
         case 6:
            CommonFilterConditionEntry commonFilterConditionEntry = new CommonFilterConditionEntry(0);
            commonFilterConditionEntry.a = parcel.readString();
            commonFilterConditionEntry.b = parcel.readString();
            // Nested entries are rebuilt through FilterConditionEntry.CREATOR. A list written as
            // null (length -1) comes back as null rather than empty.
            commonFilterConditionEntry.c = parcel.createTypedArrayList(FilterConditionEntry.CREATOR);
            commonFilterConditionEntry.d = parcel.readByte() != 0;
            return commonFilterConditionEntry;
         case 7:
            return new DateValidatorPointForward(parcel.readLong());
         case 8:
            FilterResultEntity filterResultEntity = new FilterResultEntity();
            filterResultEntity.a = parcel.readString();
            filterResultEntity.b = parcel.readString();
            filterResultEntity.c = parcel.readString();
            // The serialized value must be an ArrayList, or the cast throws ClassCastException.
            filterResultEntity.d = (ArrayList) parcel.readSerializable();
            return filterResultEntity;
         case 9:
            FragmentSpec fragmentSpec = new FragmentSpec();
            fragmentSpec.a = parcel.readString();
            // Flags here travel as strings. parseBoolean yields true only for "true" in any case,
            // and false for null or any other text.
            fragmentSpec.b = Boolean.parseBoolean(parcel.readString());
            fragmentSpec.c = Boolean.parseBoolean(parcel.readString());
            fragmentSpec.d = parcel.readString();
            fragmentSpec.e = parcel.readString();
            fragmentSpec.f = parcel.readInt();
            fragmentSpec.g = parcel.readString();
            fragmentSpec.h = parcel.readBundle();
            return fragmentSpec;
         case 10:
            // The first string goes to the constructor, so the writer must emit it before b.
            HostActivitySpec hostActivitySpec = new HostActivitySpec(parcel.readString());
            hostActivitySpec.b = parcel.readString();
            hostActivitySpec.c = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.d = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.e = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.f = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.g = parcel.readInt();
            hostActivitySpec.h = parcel.readString();
            hostActivitySpec.i = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            // Every element must be a FragmentSpec, or the cast in the loop throws
            // ClassCastException. The list is presized to the array length.
            Parcelable[] readParcelableArray = parcel.readParcelableArray(FragmentSpec.class.getClassLoader());
            ArrayList arrayList = new ArrayList(readParcelableArray.length);
            for (Parcelable parcelable : readParcelableArray) {
               arrayList.add((FragmentSpec) parcelable);
            }
            hostActivitySpec.j = arrayList;
            hostActivitySpec.k = parcel.readInt();
            hostActivitySpec.l = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.m = Boolean.parseBoolean(parcel.readString());
            return hostActivitySpec;
         case 11:
            ItemConfig itemConfig = new ItemConfig(0);
            itemConfig.a = parcel.readInt();
            itemConfig.b = parcel.readInt();
            itemConfig.c = parcel.readString();
            itemConfig.d = parcel.readString();
            itemConfig.e = parcel.readString();
            itemConfig.f = parcel.readString();
            itemConfig.g = parcel.readByte() != 0;
            itemConfig.h = parcel.readString();
            return itemConfig;
         case 12:
            LiveMsg liveMsg = new LiveMsg(0);
            liveMsg.b = parcel.readString();
            // Nested parcelables are read with their own class's loader so the platform can find
            // their creators.
            liveMsg.c = (UserInfo) parcel.readParcelable(UserInfo.class.getClassLoader());
            liveMsg.d = parcel.readString();
            liveMsg.e = parcel.readLong();
            liveMsg.f = parcel.readLong();
            liveMsg.g = parcel.createStringArrayList();
            liveMsg.h = (LivePrediction) parcel.readParcelable(LivePrediction.class.getClassLoader());
            liveMsg.i = parcel.readInt();
            liveMsg.j = parcel.readInt();
            liveMsg.k = parcel.readInt();
            liveMsg.l = parcel.readInt();
            liveMsg.m = parcel.readInt();
            liveMsg.n = parcel.readString();
            liveMsg.o = parcel.readInt();
            liveMsg.p = parcel.readByte() != 0;
            liveMsg.q = parcel.readByte() != 0;
            liveMsg.r = parcel.readByte() != 0;
            liveMsg.s = parcel.readByte() != 0;
            liveMsg.t = parcel.createTypedArrayList(UserInfo.CREATOR);
            liveMsg.u = parcel.readString();
            liveMsg.v = parcel.readByte() != 0;
            liveMsg.w = (LivePosition) parcel.readParcelable(LivePosition.class.getClassLoader());
            liveMsg.x = parcel.readByte() != 0;
            liveMsg.y = parcel.readString();
            liveMsg.z = parcel.readString();
            liveMsg.A = parcel.readString();
            liveMsg.B = parcel.readString();
            liveMsg.C = parcel.readString();
            liveMsg.D = parcel.readInt();
            liveMsg.E = parcel.readByte() != 0;
            liveMsg.F = parcel.readString();
            liveMsg.G = parcel.readByte() != 0;
            liveMsg.H = parcel.readString();
            liveMsg.I = parcel.readString();
            liveMsg.J = parcel.readInt();
            // a is read after J, not first. Read order follows the writer's order, not the field
            // names.
            liveMsg.a = parcel.readString();
            liveMsg.K = parcel.readInt();
            liveMsg.L = parcel.readByte() != 0;
            liveMsg.M = parcel.readString();
            liveMsg.N = parcel.readString();
            liveMsg.P = parcel.readString();
            return liveMsg;
         case 13:
            LivePosition livePosition = new LivePosition(0);
            livePosition.a = parcel.readString();
            livePosition.b = parcel.readString();
            livePosition.c = parcel.readInt();
            livePosition.d = parcel.readString();
            livePosition.e = parcel.readDouble();
            livePosition.f = parcel.readDouble();
             livePosition.g = parcel.readString();
             livePosition.h = parcel.readString();
            return livePosition;
         case 14:
            LivePrediction livePrediction = new LivePrediction(0);
            // m starts as an empty list and is never filled from the parcel.
            livePrediction.m = new ArrayList<>();
            livePrediction.a = parcel.readByte() != 0;
            livePrediction.b = parcel.readString();
            livePrediction.c = parcel.readString();
            livePrediction.d = parcel.readString();
            livePrediction.e = parcel.readString();
            livePrediction.f = parcel.readString();
            livePrediction.g = parcel.createTypedArrayList(PredictionData.CREATOR);
            livePrediction.h = parcel.readByte() != 0;
            livePrediction.i = parcel.readString();
            livePrediction.j = parcel.readInt();
            livePrediction.k = parcel.readInt();
            livePrediction.l = parcel.readLong();
            livePrediction.n = parcel.readLong();
            livePrediction.o = parcel.readByte() != 0;
            return livePrediction;
         case 15:
            LotteryItem lotteryItem = new LotteryItem();
            lotteryItem.b = (LotteryResult) parcel.readParcelable(LotteryResult.class.getClassLoader());
            lotteryItem.c = (LotteryResult) parcel.readParcelable(LotteryResult.class.getClassLoader());
            lotteryItem.d = parcel.readInt();
            return lotteryItem;
         case 16:
            MasterDetail.Extra extra = new MasterDetail.Extra();
            extra.a = parcel.readInt();
            extra.b = parcel.readInt();
            extra.c = parcel.readInt();
            extra.d = parcel.readInt();
            extra.e = parcel.readString();
            extra.f = parcel.readString();
            extra.g = parcel.readString();
            extra.h = parcel.readString();
            extra.i = parcel.readString();
            extra.j = parcel.readString();
            extra.k = parcel.readString();
            extra.l = parcel.createStringArrayList();
            return extra;
         case 17:
            // ParcelImpl reads its own contents from the parcel.
            return new ParcelImpl(parcel);
         case 18:
            // The count precedes the key and value arrays. readIntArray and readBooleanArray throw
            // a RuntimeException when the stored length differs from the destination length, so
            // both arrays are sized from this count. Example: count 2, keys [3, 7], values [true,
            // false] give {3=true, 7=false}.
            int nullableInt = parcel.readInt();
            SparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(nullableInt);
            int[] booleanKeys = new int[nullableInt];
            boolean[] booleanValues = new boolean[nullableInt];
            parcel.readIntArray(booleanKeys);
            parcel.readBooleanArray(booleanValues);
            while (index < nullableInt) {
               sparseBooleanArray.put(booleanKeys[index], booleanValues[index]);
               index++;
            }
            return sparseBooleanArray;
         case 19:
            // Same layout as the boolean case: count, then keys, then values. Example: count 2,
            // keys [1, 5], values [10, 20] give {1=10, 5=20}.
            int nullableInt2 = parcel.readInt();
            SparseIntArray sparseIntArray = new ParcelableSparseIntArray(nullableInt2);
            int[] intKeys = new int[nullableInt2];
            int[] intValues = new int[nullableInt2];
            parcel.readIntArray(intKeys);
            parcel.readIntArray(intValues);
            for (int j = 0; j < nullableInt2; j++) {
               sparseIntArray.put(intKeys[j], intValues[j]);
            }
            return sparseIntArray;
         case 20:
            PredictionData predictionData = new PredictionData(0);
            predictionData.a = parcel.createTypedArrayList(PredictionItem.CREATOR);
            predictionData.b = parcel.readInt();
            predictionData.c = parcel.readByte() != 0;
            return predictionData;
         case 21:
            PredictionItem predictionItem = new PredictionItem(0);
            predictionItem.a = parcel.readByte() != 0;
            predictionItem.b = parcel.readString();
            predictionItem.c = parcel.createStringArrayList();
            predictionItem.d = parcel.createStringArrayList();
            return predictionItem;
         case 22:
            PushMessageBase pushMessageBase = new PushMessageBase();
            pushMessageBase.type = parcel.readInt();
            pushMessageBase.version = parcel.readInt();
            pushMessageBase.notificationId = parcel.readInt();
            pushMessageBase.id = parcel.readLong();
            pushMessageBase.key = parcel.readString();
            pushMessageBase.url = parcel.readString();
            pushMessageBase.source = parcel.readString();
            pushMessageBase.receivedReportUrl = parcel.readString();
            pushMessageBase.unreceivedReportUrl = parcel.readString();
            return pushMessageBase;
         case 23:
            QueryBean queryBean = new QueryBean(0);
            queryBean.a = parcel.readString();
            queryBean.b = parcel.readString();
            return queryBean;
         case 24:
            RangeDateSelector rangeDateSelector = new RangeDateSelector();
            rangeDateSelector.a = null;
            rangeDateSelector.b = null;
            // readValue keeps a type tag per value, so a null start or end comes back as null.
            rangeDateSelector.a = (Long) parcel.readValue(Long.class.getClassLoader());
            rangeDateSelector.b = (Long) parcel.readValue(Long.class.getClassLoader());
            return rangeDateSelector;

         case 25:
             RankEntry rankEntry = new RankEntry();
             rankEntry.a = parcel.readString();
             rankEntry.b = parcel.readString();
             rankEntry.c = parcel.readString();
             rankEntry.d = parcel.readString();
             rankEntry.e = parcel.readInt();
             rankEntry.f = parcel.readInt();
             rankEntry.g = parcel.readInt();
             rankEntry.h = parcel.readInt();
             rankEntry.i = parcel.readInt();
             rankEntry.j = parcel.readDouble();
             // l is restored with User's class loader. k is not read from the parcel.
             rankEntry.l = parcel.readParcelable(User.class.getClassLoader());
               return rankEntry;
         case 26:
             // The int leads, then four strings, then two ints. Only the strings and the two
             // trailing ints go to the constructor, and the leading int is assigned to a
             // afterwards.
             int redBlueValue = parcel.readInt();
             String redBlueArg1 = parcel.readString();
             String redBlueArg2 = parcel.readString();
             String redBlueArg3 = parcel.readString();
             String redBlueArg4 = parcel.readString();
             int redBlueInt1 = parcel.readInt();
             int redBlueInt2 = parcel.readInt();
             LotteryConfig lotteryConfig2 = new RedBlueConfig(redBlueArg1, redBlueArg2, redBlueArg3, redBlueArg4, redBlueInt1, redBlueInt2);
             lotteryConfig2.a = redBlueValue;
               return lotteryConfig2;
         case 27:
             // Same layout as the character config: an int first, then four constructor strings.
             int redOnlyValue = parcel.readInt();
             String redOnlyArg1 = parcel.readString();
             String redOnlyArg2 = parcel.readString();
             String redOnlyArg3 = parcel.readString();
             String redOnlyArg4 = parcel.readString();
             LotteryConfig lotteryConfig3 = new RedOnlyConfig(redOnlyArg1, redOnlyArg2, redOnlyArg3, redOnlyArg4);
             lotteryConfig3.a = redOnlyValue;
               return lotteryConfig3;
         case 28:
             RelationEntry relationEntry = new RelationEntry();
             relationEntry.a = parcel.readInt();
             relationEntry.b = parcel.readInt();
               return relationEntry;
         default:
             // Reached for byte 29 and any other value with no case above.
             SectionItem sectionItem = new SectionItem();
                sectionItem.a = parcel.readString();
                sectionItem.b = parcel.readInt();
               return sectionItem;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Must mirror createFromParcel. Cases 5, 26 and 27 return arrays of the concrete config
      // subclasses, not LotteryConfig.
      switch (type) {
         case 0:
            return new Account[size];
         case 1:
            return new AccountHistoryModel[size];
         case 2:
            return new AdItem[size];
         case 3:
            return new BadgeDrawable.SavedState[size];
         case 4:
            return new Ball[size];
         case 5:
            return new CharacterConfig[size];
         case 6:
            return new CommonFilterConditionEntry[size];
         case 7:
            return new DateValidatorPointForward[size];
         case 8:
            return new FilterResultEntity[size];
         case 9:
            return new FragmentSpec[size];
         case 10:
            return new HostActivitySpec[size];
         case 11:
            return new ItemConfig[size];
         case 12:
            return new LiveMsg[size];
         case 13:
            return new LivePosition[size];
         case 14:
            return new LivePrediction[size];
         case 15:
            return new LotteryItem[size];
         case 16:
            return new MasterDetail.Extra[size];
         case 17:
            return new ParcelImpl[size];
         case 18:
            return new ParcelableSparseBooleanArray[size];
         case 19:
            return new ParcelableSparseIntArray[size];
         case 20:
            return new PredictionData[size];
         case 21:
            return new PredictionItem[size];
         case 22:
            return new PushMessageBase[size];
         case 23:
            return new QueryBean[size];
         case 24:
            return new RangeDateSelector[size];
         case 25:
            return new RankEntry[size];
         case 26:
            return new RedBlueConfig[size];
         case 27:
            return new RedOnlyConfig[size];
         case 28:
             return new RelationEntry[size];
         default:
             return new SectionItem[size];
      }
   }
}
