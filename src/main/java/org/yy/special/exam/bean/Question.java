/*
 * Holds one question and can travel between Android components as a Parcelable. The numeric _id is
 * the key that Collection and Error copy into their own qid through get_id and use to load the
 * question from the question DAO. The parcel constructor and writeToParcel must use the same field
 * order. The Selection object is not written to the Parcel, so a copy rebuilt from a Parcel has a
 * null selection. yourAnswer is left out of the full constructor and is set separately.
 */
package org.yy.special.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    /**
     * Numeric key; Collection.setQuestion and Error.setQuestion store this value as their qid.
     */
    public long _id;
    public String qid;
    public String title;
    public String answer;
    public int level;
    public int practice_times;
    public Selection selection;
    public int type;

    /**
     * Not set by the full constructor and not copied by cloneNew, but it is written to and read
     * from the Parcel.
     */
    public String yourAnswer;

    public Question(long _id, String qid, String title, String answer, int level,
            int practice_times, Selection selection, int type) {
        this._id = _id;
        this.qid = qid;
        this.title = title;
        this.answer = answer;
        this.level = level;
        this.practice_times = practice_times;
        this.selection = selection;
        this.type = type;
    }

    public Question() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: _id, qid, title, answer,
     * level, practice_times, type, yourAnswer. Any change to one side must also be made on the
     * other, or the fields will be read from the wrong positions. selection is not read, so it
     * stays null.
     */
    public Question(Parcel parcel) {
        _id = parcel.readLong();
        qid = parcel.readString();
        title = parcel.readString();
        answer = parcel.readString();
        level = parcel.readInt();
        practice_times = parcel.readInt();
        type = parcel.readInt();

        yourAnswer = parcel.readString();
    }

    /**
     * Builds a new instance with the same field values. It shares the same Selection object by
     * reference and leaves yourAnswer null.
     */
    public Question cloneNew() {
        return new Question(_id, qid, title, answer, level,
                practice_times, selection, type);
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Selection getSelection() {
        return selection;
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(_id);
        parcel.writeString(qid);
        parcel.writeString(title);
        parcel.writeString(answer);
        parcel.writeInt(level);
        parcel.writeInt(practice_times);
        parcel.writeInt(type);

        parcel.writeString(yourAnswer);
    }

    /**
     * Android calls this to rebuild instances from a Parcel; it forwards to the parcel
     * constructor.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel parcel) {
            return new Question(parcel);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
