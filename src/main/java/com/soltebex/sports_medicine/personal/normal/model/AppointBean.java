/*
 * Holds one patient's appointment data as plain mutable holders. The outer bean pairs one
 * PatientBean with a list of RegInfoBean records, and each record carries a nested RegFromBean.
 * Every other value is a String, so dates, amounts and yes/no flags come in and go out unparsed,
 * and any conversion happens in callers. Nothing is validated or given a default, so each field
 * stays null until its setter runs.
 */
package com.soltebex.sports_medicine.personal.normal.model;

import java.util.List;

public class AppointBean {
    /**
     * Field names start with a capital letter and match the getter names. Anything that maps data
     * by field name sees these exact spellings, so renaming a field changes that mapping.
     */
    private PatientBean Patient;
    /**
     * Null until setRegInfo runs, because this class has no initializer or guarded getter. Callers
     * that iterate it need their own null check.
     */
    private List<RegInfoBean> RegInfo;

    public PatientBean getPatient() {
        return Patient;
    }

    public void setPatient(PatientBean Patient) {
        this.Patient = Patient;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<RegInfoBean> getRegInfo() {
        return RegInfo;
    }

    public void setRegInfo(List<RegInfoBean> RegInfo) {
        this.RegInfo = RegInfo;
    }

    /**
     * One patient's identity, contact and account details. It holds no link back to the outer bean
     * or to the registrations.
     */
    public static class PatientBean {
        private String IdCard;
        private String Name;
        private String PayAccount;
        private String Sex;
        private String Birth;
        private String InsureType;
        /**
         * A flag kept as text, so checks against it compare strings, not booleans. No set of
         * accepted values is fixed here.
         */
        private String IsBlocked;
        private String Phone;

        public String getPhone() {
            return Phone;
        }

        /**
         * The parameter is lowercase, so the plain assignment reaches the capitalised field
         * without this.
         */
        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getIdCard() {
            return IdCard;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public String getBirth() {
            return Birth;
        }

        public void setBirth(String Birth) {
            this.Birth = Birth;
        }

        public String getInsureType() {
            return InsureType;
        }

        public void setInsureType(String InsureType) {
            this.InsureType = InsureType;
        }

        public String getIsBlocked() {
            return IsBlocked;
        }

        public void setIsBlocked(String IsBlocked) {
            this.IsBlocked = IsBlocked;
        }

        public String getPayAccount() {
            return PayAccount;
        }

        public void setPayAccount(String PayAccount) {
            this.PayAccount = PayAccount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * One registration record. The outer list can hold several, each with its own hospital,
     * department, doctor, timing, payment and pick-up fields.
     */
    public static class RegInfoBean {
        private String ClinicSN;
        private String HospName;
        private String SN;
        /**
         * The only non-String field of a record. It is null until setRegFrom runs.
         */
        private RegFromBean RegFrom;
        private String RegDateTime;
        private String InsureType;
        private String WorkType;
        private String DepartName;
        /**
         * InsurePay, UnpayedFee and SelfPay are text. Arithmetic on them needs parsing by the
         * caller, which fails on an empty or non-numeric value.
         */
        private String InsurePay;
        private String UnpayedFee;
        private String Remark;
        private String ClinicDateTime;
        /**
         * IsQuit, QuitTime and QuitVia are each set on their own. No setter updates or checks the
         * others.
         */
        private String IsQuit;
        private String QuitTime;
        private String QuitVia;
        private String DoctorName;
        private String IsUnPayed;
        /**
         * IsFetched, FetchDateTime and FetchVerCode are likewise stored one by one, with no check
         * between them.
         */
        private String IsFetched;
        private String FetchDateTime;
        private String SelfPay;
        private String FetchVerCode;

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getInsurePay() {
            return InsurePay;
        }

        public void setInsurePay(String InsurePay) {
            this.InsurePay = InsurePay;
        }

        public String getFetchDateTime() {
            return FetchDateTime;
        }

        public void setFetchDateTime(String FetchDateTime) {
            this.FetchDateTime = FetchDateTime;
        }

        public String getIsUnPayed() {
            return IsUnPayed;
        }

        public void setIsUnPayed(String IsUnPayed) {
            this.IsUnPayed = IsUnPayed;
        }

        public String getQuitVia() {
            return QuitVia;
        }

        public void setQuitVia(String QuitVia) {
            this.QuitVia = QuitVia;
        }

        public String getClinicDateTime() {
            return ClinicDateTime;
        }

        public void setClinicDateTime(String ClinicDateTime) {
            this.ClinicDateTime = ClinicDateTime;
        }

        public String getWorkType() {
            return WorkType;
        }

        public void setWorkType(String WorkType) {
            this.WorkType = WorkType;
        }

        public String getIsFetched() {
            return IsFetched;
        }

        public void setIsFetched(String IsFetched) {
            this.IsFetched = IsFetched;
        }

        public String getFetchVerCode() {
            return FetchVerCode;
        }

        public void setFetchVerCode(String FetchVerCode) {
            this.FetchVerCode = FetchVerCode;
        }

        public String getInsureType() {
            return InsureType;
        }

        public void setInsureType(String InsureType) {
            this.InsureType = InsureType;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String DepartName) {
            this.DepartName = DepartName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getQuitTime() {
            return QuitTime;
        }

        public void setQuitTime(String QuitTime) {
            this.QuitTime = QuitTime;
        }

        public String getIsQuit() {
            return IsQuit;
        }

        public void setIsQuit(String IsQuit) {
            this.IsQuit = IsQuit;
        }

        public String getRegDateTime() {
            return RegDateTime;
        }

        public void setRegDateTime(String RegDateTime) {
            this.RegDateTime = RegDateTime;
        }

        public String getClinicSN() {
            return ClinicSN;
        }

        public void setClinicSN(String ClinicSN) {
            this.ClinicSN = ClinicSN;
        }

        public String getUnpayedFee() {
            return UnpayedFee;
        }

        public void setUnpayedFee(String unpayedFee) {
            this.UnpayedFee = unpayedFee;
        }

        public String getHospName() {
            return HospName;
        }

        public void setHospName(String HospName) {
            this.HospName = HospName;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public RegFromBean getRegFrom() {
            return RegFrom;
        }

        public void setRegFrom(RegFromBean RegFrom) {
            this.RegFrom = RegFrom;
        }

        public String getSelfPay() {
            return SelfPay;
        }

        public void setSelfPay(String SelfPay) {
            this.SelfPay = SelfPay;
        }

        /**
         * Who made the registration and through which channel, nested inside each record. Like its
         * parents, it only stores strings.
         */
        public static class RegFromBean {
            private String Operator;
            private String Vendor;
            private String RegVia;

            public String getOperator() {
                return Operator;
            }

            public void setOperator(String Operator) {
                this.Operator = Operator;
            }

            public String getRegVia() {
                return RegVia;
            }

            public void setRegVia(String RegVia) {
                this.RegVia = RegVia;
            }

            public String getVendor() {
                return Vendor;
            }

            public void setVendor(String Vendor) {
                this.Vendor = Vendor;
            }
        }
    }
}
