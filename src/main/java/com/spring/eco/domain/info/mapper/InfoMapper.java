package com.spring.eco.domain.info.mapper;

import com.spring.eco.domain.common.model.AlimTalkVo;
import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.info.model.JoinCityDto;
import com.spring.eco.domain.info.model.JoinLibDto;
import com.spring.eco.domain.info.model.JoinLibVo;
import com.spring.eco.domain.info.model.RegPostUserDto;
import com.spring.eco.domain.info.model.UserInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * Every method takes a BaseDto wrapper so the mapped statement can read both the request data and
 * the logged-in user from one parameter object.
 */
@Mapper
public interface InfoMapper {

    /**
     * 서비스 도서관 리스트 개수 조회
     * @param param
     * @return
     */
    int getServiceLibListTotalCount(BaseDto<JoinLibDto> param);
    /**
     * 서비스 도서관 리스트 조회
     * @param param
     * @return
     */
    List<JoinLibVo> getServiceLibList(BaseDto<JoinLibDto> param);

    /**
     * 서비스 가입신청
     * @param param
     * @return
     */
    int registPostService(BaseDto<RegPostUserDto> param);

    /**
     * 연동 ID 존재 여부
     * @param param
     * @return
     */
    int isCheckCyberUser(BaseDto<RegPostUserDto> param);

    /**
     * 연동 ID 내부DB 중복 여부
     * @param param
     * @return
     */
    int isCheckPostUser(BaseDto<RegPostUserDto> param);

    /**
     * 해당 시에 가입된 도서관 존재 여부
     * @param param
     * @return
     */
    int isCheckLib(BaseDto<RegPostUserDto> param);

    /**
     * 내 생애 첫도서관 가입자 여부
     * @param param
     * @return
     */
    int isCheckMylifeUser(BaseDto<RegPostUserDto> param);

    /**
     * 사용자 재가입 신청 (두루두루, 내 생애 첫도서관)
     * @param param
     * @return
     */
    int registRejoinService(BaseDto<RegPostUserDto> param);

    /**
     * 해당 지역 도서관 리스트 조회
     * @param param
     * @return
     */
    List<JoinLibVo> getLocalInfoList(BaseDto<JoinLibDto> param);

    /**
     * 서비스 이용로그 저장
     * @param param
     * @return
     */
    int registPostServiceLog(BaseDto<RegPostUserDto> param);

    /**
     * 연동 시/도, 시/군 조회
     * @param param
     * @return
     */
    List<JoinLibVo> getJoinCity(BaseDto<JoinCityDto> param);

    /**
     * 내첫도, 두루두루 서비스 중인 시/군 수 조회
     * @param param
     * @return
     */
    int getJoinCityCnt(BaseDto<JoinCityDto> param);

    /**
     * 내첫도, 두루두루 서비스 중인 개관 수 조회
     * @param param
     * @return
     */
    int getJoinLibCnt(BaseDto<JoinCityDto> param);

    /**
     * 회원 정보 조회
     * @param param
     * @return
     */
    UserInfoVo getUserInfo(BaseDto<Long> param);

    /**
     * 알림톡 정보 조회
     * @param param
     * @return
     */
    AlimTalkVo getAlimTalkInfo(BaseDto<RegPostUserDto> param);

    /**
     * 마이페이지 회원 정보 조회
     * @param param
     * @return
     */
    UserInfoVo getUserMypageInfo(BaseDto<Long> param);

    /**
     * 서비스 이용 신청
     * @param param
     * @return
     */
    int registPostInfoChange(BaseDto<RegPostUserDto> param);

    /**
     * 회원정보 수정
     * @param param
     * @return
     */
    int modifyPostUserInfo(BaseDto<RegPostUserDto> param);

    /**
     * 회원정보 수정 시 진행중인 서비스 존재 여부 확인
     * @param param
     * @return
     */
    int postListValidator(BaseDto<RegPostUserDto> param);

    /**
     * 회원 주소 정보 업데이트
     * @param param
     * @return
     */
    int modifyUserAddress(BaseDto<RegPostUserDto> param);

    /**
     * 신청 고객이 도서관을 제대로 선택하고 가입신청하였는지 확인
     * @param param
     * @return
     */
    int checkPostService(BaseDto<RegPostUserDto> param);

    /**
     * 서비스 이력 수정
     * @param param
     */
    void changePostServiceLog(BaseDto<RegPostUserDto> param);

}
