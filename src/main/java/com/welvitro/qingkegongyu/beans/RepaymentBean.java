/*
 * Models a repayment response: Code and Message plus a list of DataBean agreements, each carrying
 * room details and a list of RepaymentDataBean installments. The installment class is both
 * Serializable and Parcelable. Android rebuilds it from a Parcel through CREATOR, which calls the
 * protected Parcel constructor, and writes it with writeToParcel, so those two methods must handle
 * the same fields in the same order. Each installment also carries two view flags, isOpen and
 * isChoose, which travel through both the parcel and Java serialization alongside the server
 * fields.
 */
package com.welvitro.qingkegongyu.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Repayment response. It implements Serializable directly rather than extending SerializableModel.
 * DataBean and RepaymentDataBean also implement Serializable, so this object can be Java-serialized
 * with a non-empty Data list.
 */
public class RepaymentBean implements Serializable {

    /**
     * Code is 0 and Message and Data are null until set; getData returns the stored list, not a
     * copy.
     */
    private int Code;
    private String Message;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * AgreementId and RoomId are Strings here, whereas RoomDetailBean holds its AgreementId as an
     * int.
     */
    public static class DataBean implements Serializable {

        private String AgreementId;
        private String RoomId;
        private String Photo;
        private String RoomName;
        private String RentTime;
        private String Ptime;
        private int SFTstatus;

        public double getQingkeQuan() {
            return QingkeQuan;
        }

        public void setQingkeQuan(double qingkeQuan) {
            QingkeQuan = qingkeQuan;
        }

        /**
         * This QingkeQuan belongs to the agreement and is independent of the QingkeQuan on each
         * installment; setting one leaves the other unchanged.
         */
        private double QingkeQuan;
        /**
         * Null until set; DataBean itself is only Serializable, so only the installment elements
         * can be written to a Parcel on their own.
         */
        private List<RepaymentDataBean> RepaymentData;

        public String getAgreementId() {
            return AgreementId;
        }

        public void setAgreementId(String AgreementId) {
            this.AgreementId = AgreementId;
        }

        public String getRoomId() {
            return RoomId;
        }

        public void setRoomId(String RoomId) {
            this.RoomId = RoomId;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public String getRentTime() {
            return RentTime;
        }

        public void setRentTime(String RentTime) {
            this.RentTime = RentTime;
        }

        public String getPtime() {
            return Ptime;
        }

        public void setPtime(String Ptime) {
            this.Ptime = Ptime;
        }

        public int getSFTstatus() {
            return SFTstatus;
        }

        public void setSFTstatus(int SFTstatus) {
            this.SFTstatus = SFTstatus;
        }

        public List<RepaymentDataBean> getRepaymentData() {
            return RepaymentData;
        }

        public void setRepaymentData(List<RepaymentDataBean> RepaymentData) {
            this.RepaymentData = RepaymentData;
        }

        /**
         * The only declared constructor takes a Parcel, so the compiler adds no no-argument one;
         * outside this package and subclasses, instances come from CREATOR or Java
         * deserialization.
         */
        public static class RepaymentDataBean implements Parcelable, Serializable {

            /**
             * Money values are doubles, so amounts such as FuWuFei and ZuJinLIXi are approximate
             * binary values, and sums of them can show rounding digits.
             */
            private double Amount;
            private int State;
            private int Period;
            private int AllPeriods;
            private String PTime;
            private double FuWuFei;
            private double ZuJinLIXi;
            private int IsYuQi;
            private double YuQiJinE;
            private String YuQiCount;
            private String IsCurrent;
            private double QingkeQuan;

            public double getQingkeQuan() {
                return QingkeQuan;
            }

            public void setQingkeQuan(double qingkeQuan) {
                QingkeQuan = qingkeQuan;
            }

            /*view使用标识*/
            private boolean isOpen;
            /**
             * Both view flags start false and, not being transient, are kept by Java serialization
             * as well as by the parcel.
             */
            private boolean isChoose;

            /**
             * Reads fields in exactly the order writeToParcel writes them. Any change to one side
             * must be mirrored in the other, or every field after the change is misread.
             * QingkeQuan is written and read right after IsCurrent.
             */
            protected RepaymentDataBean(Parcel in) {
                Amount = in.readDouble();
                State = in.readInt();
                Period = in.readInt();
                AllPeriods = in.readInt();
                PTime = in.readString();
                FuWuFei = in.readDouble();
                ZuJinLIXi = in.readDouble();
                IsYuQi = in.readInt();
                YuQiJinE = in.readDouble();
                YuQiCount = in.readString();
                IsCurrent = in.readString();
                QingkeQuan = in.readDouble();
                // A byte is read as true when it is non-zero; writeToParcel only ever writes 1 or
                // 0 here.
                isOpen = in.readByte() != 0;
                isChoose = in.readByte() != 0;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public boolean isOpen() {
                return isOpen;
            }

            /**
             * Android's Parcelable contract requires a public static final field named CREATOR;
             * createFromParcel delegates to the Parcel constructor, and newArray returns an array
             * of the given size filled with null.
             */
            public static final Creator<RepaymentDataBean> CREATOR = new Creator<RepaymentDataBean>() {
                @Override
                public RepaymentDataBean createFromParcel(Parcel in) {
                    return new RepaymentDataBean(in);
                }

                @Override
                public RepaymentDataBean[] newArray(int size) {
                    return new RepaymentDataBean[size];
                }
            };

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getPeriod() {
                return Period;
            }

            public void setPeriod(int Period) {
                this.Period = Period;
            }

            public int getAllPeriods() {
                return AllPeriods;
            }

            public void setAllPeriods(int AllPeriods) {
                this.AllPeriods = AllPeriods;
            }

            public String getPTime() {
                return PTime;
            }

            public void setPTime(String PTime) {
                this.PTime = PTime;
            }

            public double getFuWuFei() {
                return FuWuFei;
            }

            public void setFuWuFei(double FuWuFei) {
                this.FuWuFei = FuWuFei;
            }

            public double getZuJinLIXi() {
                return ZuJinLIXi;
            }

            public void setZuJinLIXi(double ZuJinLIXi) {
                this.ZuJinLIXi = ZuJinLIXi;
            }

            public int getIsYuQi() {
                return IsYuQi;
            }

            public void setIsYuQi(int IsYuQi) {
                this.IsYuQi = IsYuQi;
            }

            public double getYuQiJinE() {
                return YuQiJinE;
            }

            public void setYuQiJinE(double YuQiJinE) {
                this.YuQiJinE = YuQiJinE;
            }

            public String getYuQiCount() {
                return YuQiCount;
            }

            public void setYuQiCount(String YuQiCount) {
                this.YuQiCount = YuQiCount;
            }

            public String getIsCurrent() {
                return IsCurrent;
            }

            public void setIsCurrent(String IsCurrent) {
                this.IsCurrent = IsCurrent;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(Amount);
                dest.writeInt(State);
                dest.writeInt(Period);
                dest.writeInt(AllPeriods);
                dest.writeString(PTime);
                dest.writeDouble(FuWuFei);
                dest.writeDouble(ZuJinLIXi);
                dest.writeInt(IsYuQi);
                dest.writeDouble(YuQiJinE);
                dest.writeString(YuQiCount);
                dest.writeString(IsCurrent);
                dest.writeDouble(QingkeQuan);
                // Each boolean is stored as one byte, 1 for true and 0 for false, matching the
                // non-zero test in the constructor.
                dest.writeByte((byte)(isOpen?1:0));
                dest.writeByte((byte)(isChoose?1:0));
            }
        }
    }
}
