/*
 * Wire protobuf request with five fields under tags 1 to 5: two optional 64-bit IDs, a required
 * machineId string, an optional macAddress string and an optional CheckInMachineType enum. Builder
 * collects them through chained setters, build() rejects a missing machineId, and the private
 * constructor copies all five in tag order; equals compares every field, and hashCode folds them
 * together and caches the sum.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 签到机 注册
 *
 */
public final class RegisterCheckinMachineRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * The constructors apply none of these defaults, so every unset field stays null; only
	 * machineId is forced non-null, and only by build().
	 */
	public static final Long DEFAULT_OAID = 0L;
	public static final Long DEFAULT_GARDENID = 0L;
	public static final String DEFAULT_MACHINEID = "";
	public static final String DEFAULT_MACADDRESS = "";
	public static final CheckInMachineType DEFAULT_CHECKINMACHINETYPE = CheckInMachineType.MACHINE_TV;

	/**
	 * 使用账户
	 */
	@ProtoField(tag = 1, type = INT64)
	public final Long oaId;

	/**
	 * 园所id
	 */
	@ProtoField(tag = 2, type = INT64)
	public final Long gardenId;

	/**
	 * 设备id
	 */
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String machineId;

	/**
	 * mac地址
	 */
	@ProtoField(tag = 4, type = STRING)
	public final String macAddress;

	/**
	 * 签到机类型
	 */
	@ProtoField(tag = 5, type = ENUM)
	public final CheckInMachineType checkInMachineType;

	/**
	 * Arguments follow tag order; no REQUIRED check happens on this path.
	 */
	public RegisterCheckinMachineRequest(Long oaId, Long gardenId, String machineId, String macAddress, CheckInMachineType checkInMachineType)
	{
		this.oaId = oaId;
		this.gardenId = gardenId;
		this.machineId = machineId;
		this.macAddress = macAddress;
		this.checkInMachineType = checkInMachineType;
	}

	private RegisterCheckinMachineRequest(Builder builder)
	{
		// Passes builder values in the order the public constructor expects; swapping the two Long
		// or the two String arguments would still compile yet swap fields.
		this(builder.oaId, builder.gardenId, builder.machineId, builder.macAddress, builder.checkInMachineType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RegisterCheckinMachineRequest)) return false;
		RegisterCheckinMachineRequest other = (RegisterCheckinMachineRequest) o;
		// All five fields must match, each compared null-safely by the inherited helper.
		return equals(oaId, other.oaId)
				&& equals(gardenId, other.gardenId)
				&& equals(machineId, other.machineId)
				&& equals(macAddress, other.macAddress)
				&& equals(checkInMachineType, other.checkInMachineType);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Folds fields in tag order with multiplier 37, and int overflow simply wraps;
			// example: oaId 2, gardenId 3 and the rest null give 77, then 2849, 105413 and finally
			// 3900281.
			result = oaId != null ? oaId.hashCode() : 0;
			result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
			result = result * 37 + (machineId != null ? machineId.hashCode() : 0);
			result = result * 37 + (macAddress != null ? macAddress.hashCode() : 0);
			result = result * 37 + (checkInMachineType != null ? checkInMachineType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RegisterCheckinMachineRequest>
	{

		public Long oaId;
		public Long gardenId;
		public String machineId;
		public String macAddress;
		public CheckInMachineType checkInMachineType;

		public Builder() {}

		public Builder(RegisterCheckinMachineRequest message)
		{
			super(message);
			// A null source leaves all five builder fields null.
			if (message == null) return;
			this.oaId = message.oaId;
			this.gardenId = message.gardenId;
			this.machineId = message.machineId;
			this.macAddress = message.macAddress;
			this.checkInMachineType = message.checkInMachineType;
		}

		/**
		 * 使用账户
		 */
		public Builder oaId(Long oaId)
		{
			this.oaId = oaId;
			return this;
		}

		/**
		 * 园所id
		 */
		public Builder gardenId(Long gardenId)
		{
			this.gardenId = gardenId;
			return this;
		}

		/**
		 * 设备id
		 */
		public Builder machineId(String machineId)
		{
			this.machineId = machineId;
			return this;
		}

		/**
		 * mac地址
		 */
		public Builder macAddress(String macAddress)
		{
			this.macAddress = macAddress;
			return this;
		}

		/**
		 * 签到机类型
		 */
		public Builder checkInMachineType(CheckInMachineType checkInMachineType)
		{
			this.checkInMachineType = checkInMachineType;
			return this;
		}

		@Override
		public RegisterCheckinMachineRequest build()
		{
			// Throws while machineId is null; the other four may stay unset.
			checkRequiredFields();
			return new RegisterCheckinMachineRequest(this);
		}
	}
}
