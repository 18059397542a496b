/*
 * Holds a user profile of weight, gender code and sports level. It also defines the map keys for
 * those fields, the two gender codes and four daily energy levels. None of the setters check their
 * range, so any int is accepted.
 */
package unnamed;

/**
 * 用户画像
 */
public class UserProfile {
    private  int weight;
    /**
     * Expected to hold GENDER_FEMALE (0) or GENDER_MALE (1). With the no-argument constructor it
     * starts as 0, which is female.
     */
    private  int gender;
    private  int sportsLevel;	//运动程度
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_SPORTS_LEVEL = "sportsLevel";
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;

    /**
     * 能量值（大卡）低：1500	|	一般：1800	|	高：2200	|	很高：2500
     */
    public static final int ENERGY_LOW = 1500;
    public static final int ENERGY_MEDIUM = 1800;
    public static final int ENERGY_HIGH = 2200;
    public static final int ENERGY_VERY_HIGH = 2500;

    public  int getSportsLevel() {
        return sportsLevel;
    }

    public  void setSportsLevel(int sportsLevel) {
        this.sportsLevel = sportsLevel;
    }

    public UserProfile() {

    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    /**
     * Overwrites all three fields at once, the same way the three-argument constructor does.
     */
    public  void setAll(int weight,int gender,int sportsLevel){
        this.weight=weight;
        this.gender=gender;
        this.sportsLevel=sportsLevel;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Arguments are given in the order weight, gender, sportsLevel.
     */
    public UserProfile(int weight,int gender,int sportsLevel){
        this.weight=weight;
        this.gender=gender;
        this.sportsLevel=sportsLevel;
    }
}
