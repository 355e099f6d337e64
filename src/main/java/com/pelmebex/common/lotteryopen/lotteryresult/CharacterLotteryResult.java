/*
 * Draw result whose numbers are free-form strings held in characters. CharacterResultCreator reads
 * back what writeToParcel writes.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppUtils;

public class CharacterLotteryResult extends LotteryResult {
	public String[] characters;
	
	/** concrete implementations **/
	
	@Override
	public final int countNumbers() {
		// Returns 0 when characters was never filled.
		return characters == null ? 0 : characters.length;
	}

	@Override
	public final String toString() {
		// Needs config to be non-null, which the parsers and the creator set.
		return new StringBuilder(getClass().getSimpleName()).append(" name:").append(config.name).append(", characters: ")
				.append(AppUtils.joinToString(characters)).append(", issue:").append(issue).toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The length goes before the array so the creator can allocate a matching array before
		// readStringArray. characters must be non-null here.
		dest.writeInt(characters.length);
		dest.writeStringArray(characters);
	}
	
	public static final Parcelable.Creator<CharacterLotteryResult> CREATOR = new CharacterResultCreator();
}
