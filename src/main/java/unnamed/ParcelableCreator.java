/*
 * Restores app and library objects from a Parcel, with one creator instance per object kind chosen
 * by the type byte given at construction. createFromParcel switches on that byte and either reads
 * fields in a fixed sequence into a new object or hands the parcel to an existing library creator.
 * newArray switches on the same byte to build an array of the matching class. Parcel reads are
 * positional, so each case's read order must match the order the data was written, and the two
 * switches must keep the same code-to-class mapping.
 */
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

public final class ParcelableCreator implements Parcelable.Creator {
   /**
    * Codes 0 to 28 each select a class in both switches; any other byte value, negatives included,
    * falls through to SectionItem.
    */
   public final byte type;
   public ParcelableCreator(byte type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      byte type = this.type;
      // The loop counter is used only by the SparseBooleanArray case.
      int index = 0;
      switch (type) {
         case 0:
            Account account = new Account();
            // There are nine reads in this order: int, three strings, two ints, long, int, string.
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
            // The 0 given to the constructor is a fixed argument, not parcel data; cases 6, 11,
            // 12, 20, 21 and 23 do the same. The two doubles sit between the strings and the long.
            AccountHistoryModel accountHistoryModel = new AccountHistoryModel(0);
            accountHistoryModel.title = parcel.readString();
            accountHistoryModel.summary = parcel.readString();
            accountHistoryModel.amount = parcel.readDouble();
            accountHistoryModel.balance = parcel.readDouble();


            accountHistoryModel.time = parcel.readLong();
            accountHistoryModel.type = parcel.readInt();
            accountHistoryModel.status = parcel.readInt();
            return accountHistoryModel;
         case 2:
            AdItem adItem = new AdItem();
            adItem.id = parcel.readInt();
            adItem.title = parcel.readString();
            adItem.text = parcel.readString();
            adItem.image = parcel.readString();
            adItem.imageCancel = parcel.readString();
            adItem.packageName = parcel.readString();
            adItem.target = parcel.readString();
            // markets is rebuilt as a new list of strings, read between target and type.
            adItem.markets = parcel.createStringArrayList();
            adItem.type = parcel.readString();
            adItem.downloadConfirm = parcel.readString();
            adItem.appName = parcel.readString();
            adItem.position = parcel.readInt();
            adItem.time = parcel.readInt();
            adItem.alertTime = parcel.readInt();
            adItem.weixinImage = parcel.readString();
            adItem.fromAdFlag = parcel.readInt();
            return adItem;
         case 3:
            // The library types in cases 3, 7, 17 and 24 are read by their own CREATOR, so their
            // layout is set by those classes and not here.
            return BadgeDrawable.SavedState.CREATOR.createFromParcel(parcel);
         case 4:
            Ball ball = new Ball();
            ball.name = parcel.readString();
            ball.number = parcel.readInt();
            // Booleans in these cases travel as a single byte, and any non-zero value reads as
            // true.
            ball.selected = parcel.readByte() != 0;
            return ball;
         case 5:
            // The game type is read first but can only be set after the four strings have gone to
            // the constructor, so a local holds it until then.
            int characterValue = parcel.readInt();
            String characterArg1 = parcel.readString();
            String characterArg2 = parcel.readString();
            String characterArg3 = parcel.readString();
            String characterArg4 = parcel.readString();
            LotteryConfig lotteryConfig = new CharacterConfig(characterArg1, characterArg2, characterArg3, characterArg4);
            lotteryConfig.gameType = characterValue;
            return lotteryConfig;
         case 6:
            CommonFilterConditionEntry commonFilterConditionEntry = new CommonFilterConditionEntry(0);
            commonFilterConditionEntry.filterName = parcel.readString();
            commonFilterConditionEntry.filterKey = parcel.readString();
            // Each element of the list is rebuilt by FilterConditionEntry.CREATOR.
            commonFilterConditionEntry.conditions = parcel.createTypedArrayList(FilterConditionEntry.CREATOR);
            commonFilterConditionEntry.exclude = parcel.readByte() != 0;
            return commonFilterConditionEntry;
         case 7:
            return DateValidatorPointForward.CREATOR.createFromParcel(parcel);
         case 8:
            FilterResultEntity filterResultEntity = new FilterResultEntity();
            filterResultEntity.beforeShrink = parcel.readString();
            filterResultEntity.afterShrink = parcel.readString();
            filterResultEntity.shrinkRate = parcel.readString();
            // The list comes back through Java serialization and is cast to ArrayList, so a stored
            // object of any other class throws ClassCastException here.
            filterResultEntity.filterConditions = (ArrayList) parcel.readSerializable();
            return filterResultEntity;
         case 9:
            FragmentSpec fragmentSpec = new FragmentSpec();
            fragmentSpec.className = parcel.readString();
            // Flags in this case and the next are stored as strings; Boolean.parseBoolean yields
            // true only for "true" in any letter case, and false for anything else, null included.
            fragmentSpec.showBackButton = Boolean.parseBoolean(parcel.readString());
            fragmentSpec.showHeader = Boolean.parseBoolean(parcel.readString());
            fragmentSpec.title = parcel.readString();
            fragmentSpec.tabTitle = parcel.readString();
            fragmentSpec.tabIcon = parcel.readInt();
            fragmentSpec.subtitle = parcel.readString();
            fragmentSpec.extras = parcel.readBundle();
            return fragmentSpec;
         case 10:
            // The first string is consumed by the constructor before title, so it must come first
            // in the written data.
            HostActivitySpec hostActivitySpec = new HostActivitySpec(parcel.readString());
            hostActivitySpec.title = parcel.readString();
            hostActivitySpec.showHeader = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.showTitle = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.showSettings = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.showTabs = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.tabMode = parcel.readInt();
            hostActivitySpec.settingText = parcel.readString();
            // The Intent is loaded with Intent's class loader; a null written for it comes back as
            // null.
            hostActivitySpec.settingIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            Parcelable[] readParcelableArray = parcel.readParcelableArray(FragmentSpec.class.getClassLoader());
            // The parcelable array is copied into an ArrayList sized to its length, and each
            // element is cast to FragmentSpec, so an element of another type throws
            // ClassCastException.
            ArrayList arrayList = new ArrayList(readParcelableArray.length);
            for (Parcelable parcelable : readParcelableArray) {
               arrayList.add((FragmentSpec) parcelable);
            }
            hostActivitySpec.fragmentSpecs = arrayList;
            hostActivitySpec.offscreenLimit = parcel.readInt();
            hostActivitySpec.restoreLastPage = Boolean.parseBoolean(parcel.readString());
            hostActivitySpec.transAnimate = Boolean.parseBoolean(parcel.readString());
            return hostActivitySpec;
         case 11:
            ItemConfig itemConfig = new ItemConfig(0);
            // The two leading ints come before four strings, the flag byte and then lotteryKey.
            itemConfig.type = parcel.readInt();
            itemConfig.iconRes = parcel.readInt();
            itemConfig.title = parcel.readString();
            itemConfig.description = parcel.readString();
            itemConfig.iconUrl = parcel.readString();
            itemConfig.target = parcel.readString();
            itemConfig.enabled = parcel.readByte() != 0;
            itemConfig.lotteryKey = parcel.readString();
            return itemConfig;
         case 12:
            LiveMsg liveMsg = new LiveMsg(0);
            liveMsg.id = parcel.readString();
            // Nested objects (user, prediction, position) each use their own class's loader, while
            // subItems is rebuilt element by element through UserInfo.CREATOR.
            liveMsg.user = (UserInfo) parcel.readParcelable(UserInfo.class.getClassLoader());
            liveMsg.content = parcel.readString();
            liveMsg.publishTime = parcel.readLong();
            liveMsg.upTime = parcel.readLong();
            liveMsg.imgs = parcel.createStringArrayList();
            liveMsg.prediction = (LivePrediction) parcel.readParcelable(LivePrediction.class.getClassLoader());
            liveMsg.commentCount = parcel.readInt();
            liveMsg.thumbUpCount = parcel.readInt();
            liveMsg.shareCount = parcel.readInt();
            liveMsg.sort = parcel.readInt();
            liveMsg.state = parcel.readInt();
            liveMsg.topicId = parcel.readString();
            liveMsg.type = parcel.readInt();
            // These four byte flags come back-to-back, so their order alone decides which field
            // each value lands in.
            liveMsg.flag1 = parcel.readByte() != 0;
            liveMsg.flag2 = parcel.readByte() != 0;
            liveMsg.praised = parcel.readByte() != 0;
            liveMsg.flag3 = parcel.readByte() != 0;
            liveMsg.subItems = parcel.createTypedArrayList(UserInfo.CREATOR);
            liveMsg.deviceInfo = parcel.readString();
            liveMsg.isVip = parcel.readByte() != 0;
            liveMsg.position = (LivePosition) parcel.readParcelable(LivePosition.class.getClassLoader());
            liveMsg.needRequest = parcel.readByte() != 0;
            liveMsg.keyName = parcel.readString();
            liveMsg.award = parcel.readString();
            liveMsg.score = parcel.readString();
            liveMsg.winIssue = parcel.readString();
            liveMsg.winName = parcel.readString();
            // isCheck is read as an int, unlike the byte flags around it.
            liveMsg.isCheck = parcel.readInt();
            liveMsg.sendFailed = parcel.readByte() != 0;
            liveMsg.extra1 = parcel.readString();
            liveMsg.clientMessage = parcel.readByte() != 0;
            liveMsg.extra2 = parcel.readString();
            liveMsg.extra3 = parcel.readString();
            liveMsg.priority = parcel.readInt();
            liveMsg.lotteryKey = parcel.readString();
            liveMsg.subType = parcel.readInt();
            liveMsg.sending = parcel.readByte() != 0;
            // The three link strings close the 41 reads of this case; a field added to the written
            // data must be read at the same point here.
            liveMsg.linkName = parcel.readString();
            liveMsg.linkUrl = parcel.readString();
            liveMsg.linkOpenType = parcel.readString();
            return liveMsg;
         case 13:
            LivePosition livePosition = new LivePosition();
            livePosition.country = parcel.readString();
            livePosition.district = parcel.readString();
            // id is an int read between district and landmark, and latitude and longitude are
            // doubles.
            livePosition.id = parcel.readInt();
            livePosition.landmark = parcel.readString();
            livePosition.latitude = parcel.readDouble();
            livePosition.longitude = parcel.readDouble();
             livePosition.province = parcel.readString();
             livePosition.township = parcel.readString();
            return livePosition;
         case 14:
            LivePrediction livePrediction = new LivePrediction();
            // markedItems starts as an empty list and is never filled from the parcel.
            livePrediction.markedItems = new ArrayList<>();
            livePrediction.isOpen = parcel.readByte() != 0;
            livePrediction.description = parcel.readString();
            livePrediction.issue = parcel.readString();
            livePrediction.lotteryKey = parcel.readString();
            livePrediction.openData = parcel.readString();
            livePrediction.content = parcel.readString();
            // Each row is rebuilt through PredictionData.CREATOR, ahead of the hit flag.
            livePrediction.dataRows = parcel.createTypedArrayList(PredictionData.CREATOR);
            livePrediction.isHit = parcel.readByte() != 0;
            livePrediction.type = parcel.readString();
            livePrediction.totalCount = parcel.readInt();
            livePrediction.reward = parcel.readInt();
            livePrediction.openTime = parcel.readLong();
            livePrediction.updateTime = parcel.readLong();
            livePrediction.isInvalid = parcel.readByte() != 0;
            return livePrediction;
         case 15:
            LotteryItem lotteryItem = new LotteryItem();
            // Both results use LotteryResult's class loader and come back null if null was
            // written.
            lotteryItem.firstResult = (LotteryResult) parcel.readParcelable(LotteryResult.class.getClassLoader());
            lotteryItem.secondResult = (LotteryResult) parcel.readParcelable(LotteryResult.class.getClassLoader());
            lotteryItem.type = parcel.readInt();
            return lotteryItem;
         case 16:
            MasterDetail.Extra extra = new MasterDetail.Extra();
            // Four ints, seven strings and a string list are assigned in field order, a to l.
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
            return ParcelImpl.CREATOR.createFromParcel(parcel);
         case 18:
            // The leading int is the entry count; it sizes the map, the key array and the value
            // array.
            int nullableInt = parcel.readInt();
            SparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(nullableInt);
            int[] booleanKeys = new int[nullableInt];
            boolean[] booleanValues = new boolean[nullableInt];
            // readIntArray and readBooleanArray fill arrays the caller supplies and throw when the
            // stored length differs, so the count and both arrays must have been written together.
            parcel.readIntArray(booleanKeys);
            parcel.readBooleanArray(booleanValues);
            while (index < nullableInt) {
               // Example: count 2, keys [3, 7] and values [true, false] give put(3, true) then
               // put(7, false); a repeated key keeps its last value.
               sparseBooleanArray.put(booleanKeys[index], booleanValues[index]);
               index++;
            }
            return sparseBooleanArray;
         case 19:
            int nullableInt2 = parcel.readInt();
            SparseIntArray sparseIntArray = new ParcelableSparseIntArray(nullableInt2);
            int[] intKeys = new int[nullableInt2];
            int[] intValues = new int[nullableInt2];
            parcel.readIntArray(intKeys);
            parcel.readIntArray(intValues);
            // This pairs keys and values as case 18 does, but with int values; a count of 0 gives
            // an empty map.
            for (int j = 0; j < nullableInt2; j++) {
               sparseIntArray.put(intKeys[j], intValues[j]);
            }
            return sparseIntArray;
         case 20:
            PredictionData predictionData = new PredictionData(0);
            // items is rebuilt through PredictionItem.CREATOR before the hit count and flag.
            predictionData.items = parcel.createTypedArrayList(PredictionItem.CREATOR);
            predictionData.hitCount = parcel.readInt();
            predictionData.hasHit = parcel.readByte() != 0;
            return predictionData;
         case 21:
            PredictionItem predictionItem = new PredictionItem(0);
            // The enabled flag leads here, ahead of the label and the two string lists.
            predictionItem.enabled = parcel.readByte() != 0;
            predictionItem.label = parcel.readString();
            predictionItem.numbers = parcel.createStringArrayList();
            predictionItem.hitNumbers = parcel.createStringArrayList();
            return predictionItem;
         case 22:
            PushMessageBase pushMessageBase = new PushMessageBase();
            // Three ints and a long id come first, followed by five strings.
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
            // Only two strings are stored.
            queryBean.name = parcel.readString();
            queryBean.color = parcel.readString();
            return queryBean;
         case 24:
            return RangeDateSelector.CREATOR.createFromParcel(parcel);

         case 25:
             RankEntry rankEntry = new RankEntry();
             rankEntry.id = parcel.readString();
             rankEntry.recentResult = parcel.readString();
             rankEntry.issue = parcel.readString();
             rankEntry.date = parcel.readString();
             rankEntry.rankChange = parcel.readInt();
             rankEntry.views = parcel.readInt();
             rankEntry.rank = parcel.readInt();
             rankEntry.recentHit = parcel.readInt();
             rankEntry.maxHit = parcel.readInt();
             // price is the only double, read after the five ints and before the nested user.
             rankEntry.price = parcel.readDouble();
             // user is restored with User's class loader. vTag is not read from the parcel.
             rankEntry.user = parcel.readParcelable(User.class.getClassLoader());
               return rankEntry;
         case 26:
             // As in case 5, the game type is held until the constructor has run; here the four
             // strings are followed by two ints that also go to the constructor.
             int redBlueValue = parcel.readInt();
             String redBlueArg1 = parcel.readString();
             String redBlueArg2 = parcel.readString();
             String redBlueArg3 = parcel.readString();
             String redBlueArg4 = parcel.readString();
             int redBlueInt1 = parcel.readInt();
             int redBlueInt2 = parcel.readInt();
             LotteryConfig lotteryConfig2 = new RedBlueConfig(redBlueArg1, redBlueArg2, redBlueArg3, redBlueArg4, redBlueInt1, redBlueInt2);
             lotteryConfig2.gameType = redBlueValue;
               return lotteryConfig2;
         case 27:
             // The layout matches case 5, an int game type and four strings, but the object is
             // built as RedOnlyConfig.
             int redOnlyValue = parcel.readInt();
             String redOnlyArg1 = parcel.readString();
             String redOnlyArg2 = parcel.readString();
             String redOnlyArg3 = parcel.readString();
             String redOnlyArg4 = parcel.readString();
             LotteryConfig lotteryConfig3 = new RedOnlyConfig(redOnlyArg1, redOnlyArg2, redOnlyArg3, redOnlyArg4);
             lotteryConfig3.gameType = redOnlyValue;
               return lotteryConfig3;
         case 28:
             RelationEntry relationEntry = new RelationEntry();
             // Both flags are ints, not bytes.
             relationEntry.hasFav = parcel.readInt();
             relationEntry.hasUp = parcel.readInt();
               return relationEntry;
         default:
             // Reached for any code outside 0 to 28; it reads a title and a count.
             SectionItem sectionItem = new SectionItem();
                sectionItem.title = parcel.readString();
                sectionItem.count = parcel.readInt();
               return sectionItem;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Parcel's typed-array reads fill this array with createFromParcel results, so each code
      // must map to the same class as there; codes 5, 26 and 27 use the concrete config class each
      // case constructs. A negative size throws NegativeArraySizeException.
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
             // Any unmatched code gives SectionItem arrays, matching the default case above.
             return new SectionItem[size];
      }
   }
}
